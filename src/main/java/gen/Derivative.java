/*
 * One store entry; its three options mark its progress: bought, then raw material delivered, then
 * finished.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.Option;

public class Derivative{
	public String name;
	public PlayerID seller;
	public Option<PlayerID> optbuyer;
	public Price price;
	public Type type;
	public Option<RawMaterial> optraw;
	public Option<FinishedProduct> optfinished;
	/**
	 * DocumentHandler passes document values to these parameters in order, so reordering them
	 * changes the file format.
	 */
	public Derivative(String name, PlayerID seller, Option<PlayerID> optbuyer, Price price, Type type, Option<RawMaterial> optraw, Option<FinishedProduct> optfinished){
		this.name = name;
		this.seller = seller;
		this.optbuyer = optbuyer;
		this.price = price;
		this.type = type;
		this.optraw = optraw;
		this.optfinished = optfinished;
	}
}
