/*
 * Ties a weight and a relation number to variables; the tests give each constraint three.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class Constraint{
	public Weight w;
	public RelationNr r;
	public List<Variable> vs;
	public Constraint(Weight w, RelationNr r, List<Variable> vs){
		this.w = w;
		this.r = r;
		this.vs = vs;
	}
}
