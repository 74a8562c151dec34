/*
 * Holds constraints; the tests expect one for each TypeInstance of the derivative's Type.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class RawMaterialInstance{
	public List<Constraint> cs;
	public RawMaterialInstance(List<Constraint> cs){
		this.cs = cs;
	}
}
