// Replaces DemeterF's Option: Some value or None.
package edu.neu.ccs.demeterf.demfgen.lib;

public abstract class Option<X>{
	public abstract X inner();
}
