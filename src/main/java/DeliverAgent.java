import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

public class DeliverAgent {
	//delivers RM to derivative using the RawMaterialDeliverer class
	public static List<Derivative> deliverRawMaterial(List<Derivative> dersThatNeedRM){
		// Each derivative gets a raw material attached by the traversal, and the results are
		// collected into one list.
		return (List<Derivative>) TUCombiner.traverse(dersThatNeedRM, new RawMaterialDeliverer());
	}
}
