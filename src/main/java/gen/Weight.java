/*
 * Wraps an int weight; the tests use weights 1 and 2.
 */
package gen;

public class Weight{
	public int v;
	public Weight(int v){
		this.v = v;
	}
}
