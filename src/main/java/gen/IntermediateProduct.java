/*
 * Wraps only an Assignment, reached from a finished product through ip.
 */
package gen;

public class IntermediateProduct{
	public Assignment assignment;
	public IntermediateProduct(Assignment assignment){
		this.assignment = assignment;
	}
}
