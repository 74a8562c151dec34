/*
 * Wraps a double; the quality test expects the fraction 2/3 here.
 */
package gen;

public class Quality{
	public double val;
	public Quality(double val){
		this.val = val;
	}
}
