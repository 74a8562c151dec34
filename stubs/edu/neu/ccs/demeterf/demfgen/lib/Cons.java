// Replaces DemeterF's non-empty list cell.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Cons<X> extends List<X>{
	public final X first;
	public final List<X> rest;
	public Cons(X first, List<X> rest){
		this.first = first;
		this.rest = rest;
	}
	public List<X> append(List<X> l){
		return new Cons<X>(first, rest.append(l));
	}
}
