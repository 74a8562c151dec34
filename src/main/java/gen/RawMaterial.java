/*
 * Wraps the RawMaterialInstance delivered for a bought derivative.
 */
package gen;

public class RawMaterial{
	public RawMaterialInstance instance;
	public RawMaterial(RawMaterialInstance instance){
		this.instance = instance;
	}
}
