// Replaces DemeterF's Some: an Option that holds a value.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Some<X> extends Option<X>{
	public final X val;
	public Some(X val){
		this.val = val;
	}
	public X inner(){
		return val;
	}
}
