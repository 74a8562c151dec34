/*
 * Wraps a double; a reoffer lowers it, but never below zero.
 */
package gen;

public class Price{
	public double val;
	public Price(double val){
		this.val = val;
	}
}
