// Replaces DemeterF's Empty: the list with no items.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Empty<X> extends List<X>{
	public List<X> append(List<X> l){
		return l;
	}
}
