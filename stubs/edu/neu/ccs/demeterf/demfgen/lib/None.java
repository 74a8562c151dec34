// Replaces DemeterF's None: an Option without a value.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.NoSuchElementException;

public class None<X> extends Option<X>{
	public X inner(){
		throw new NoSuchElementException("None has no inner value");
	}
}
