/*
 * Wraps a list of literals; tests expect one per distinct variable.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class Assignment{
	public List<Literal> literals;
	public Assignment(List<Literal> literals){
		this.literals = literals;
	}
}
