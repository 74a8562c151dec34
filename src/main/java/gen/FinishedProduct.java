/*
 * Pairs an intermediate product with a Quality; one test leaves the product null.
 */
package gen;

public class FinishedProduct{
	public IntermediateProduct ip;
	public Quality quality;
	public FinishedProduct(IntermediateProduct ip, Quality quality){
		this.ip = ip;
		this.quality = quality;
	}
}
