package utils;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;

//gathers the results of a traversal into one list, in order
public class ListTUCombiner<X> extends TUCombiner<List<X>>{
	/**
	 * Empty is the identity of fold, so objects that add nothing leave no trace. fold keeps a's
	 * items before b's.
	 */
	public List<X> combine(){
		return new Empty<X>();
	}
	public List<X> fold(List<X> a, List<X> b){
		return a.append(b);
	}
}
