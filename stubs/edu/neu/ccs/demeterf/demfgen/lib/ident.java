// Replaces DemeterF's ident: a name, equal to another with the same text.
package edu.neu.ccs.demeterf.demfgen.lib;

public class ident{
	public final String id;
	public ident(String id){
		this.id = id;
	}
	public boolean equals(Object o){
		return o instanceof ident && id.equals(((ident)o).id);
	}
	public int hashCode(){
		return id.hashCode();
	}
}
