/*
 * Reoffers each distinct derivative in the list as the given player. It changes the seller and
 * lowers the price in place, and folds the one-element lists by appending them into the result.
 */
import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Player;

import utils.DerivativesFinder;

public class ReofferAgent {
	
	public static List<Derivative> reofferAll(List<Derivative> derivatives, final Player player, final double minDec){
		
		List<Derivative> uniqueDers = DerivativesFinder.findUniqueDerivatives(derivatives);
		
		return (List<Derivative>) TUCombiner.traverse(uniqueDers, new TUCombiner<List<Derivative>>() {
			List<Derivative> empty = List.create(new Derivative[0]);
			public List<Derivative> fold(List<Derivative> a,List<Derivative> b){
				return a.append(b);
			}
			public List<Derivative> combine() {
				return empty;
			}
			public List<Derivative> combine(Derivative d) {
				// The derivative objects themselves are changed, so callers holding dersForSale
				// see the new seller and price.
				d.seller = player.id;
				// The price is lowered by minDec but floored at zero; e.g. 0.3 with minDec 0.5 becomes
				// 0.
				if(d.price.val >= minDec){
					d.price.val -= minDec;
				}
				else{
					d.price.val = 0;
				}
				return List.create(new Derivative[]{d});
			}
		});
	}
	
}
