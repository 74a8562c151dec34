/*
 * Holds the derivative list that DocumentHandler reads from store.txt.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class Store{
	public List<Derivative> stores;
	public Store(List<Derivative> stores){
		this.stores = stores;
	}
}
