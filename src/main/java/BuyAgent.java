import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

public class BuyAgent {
	
	public static Derivative buyAgent(List<Derivative> dersForSale){
		Derivative derToReturn;
		if(dersForSale.length() >= 1){
			derToReturn = dersForSale.lookup(0);
			for(Derivative d:dersForSale){
				// The first element is the starting pick, so it is returned even when it was sold
				// by player id 1 and nothing cheaper qualifies.
				if(d.price.val < derToReturn.price.val && d.seller.id != 1){
					derToReturn = d;
				}
			}
		}
		else{
			derToReturn = null;
		}
		
		return derToReturn;
	}
	
	public static boolean isBuyGood(){
		return (Math.random() < 0.5);
	}
}
