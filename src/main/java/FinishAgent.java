/*
 * Passes the derivatives to TUCombiner.traverse with a Finisher and casts the result back to a
 * list of derivatives.
 */
import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

public class FinishAgent {

	public static List<Derivative> finishDerivatives(List<Derivative> dersThatNeedFinishing){
		return (List<Derivative>) TUCombiner.traverse(dersThatNeedFinishing, new Finisher());
	}
}
