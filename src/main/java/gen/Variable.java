/*
 * Wraps an ident; Variables with equal idents are equal and hash alike, so repeats can be
 * detected.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.ident;

public class Variable{
	public ident id;
	public Variable(ident id){
		this.id = id;
	}
	public boolean equals(Object o){
		return o instanceof Variable && id.equals(((Variable)o).id);
	}
	public int hashCode(){
		return id.hashCode();
	}
}
