import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

public class BuyAgent {
	
	public static Derivative buyAgent(List<Derivative> dersForSale){
		Derivative derToReturn = null;
		for(Derivative d:dersForSale){
			// Only derivatives not sold by player id 1 are picked; null when none qualifies.
			if(d.seller.id != 1 && (derToReturn == null || d.price.val < derToReturn.price.val)){
				derToReturn = d;
			}
		}
		
		return derToReturn;
	}
	
	public static boolean isBuyGood(){
		return (Math.random() < 0.5);
	}
}
