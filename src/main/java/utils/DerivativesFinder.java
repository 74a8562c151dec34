package utils;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;
import edu.neu.ccs.demeterf.demfgen.lib.Some;

import gen.Derivative;
import gen.Player;
import gen.Type;

import java.util.function.Predicate;

//selects derivatives of the store by the state their fields hold
public class DerivativesFinder{
	/**
	 * Keeps the order of ders. Empty input or no match gives Empty.
	 */
	static List<Derivative> select(List<Derivative> ders, Predicate<Derivative> p){
		List<Derivative> out = new Empty<Derivative>();
		for(Derivative d : ders){
			if(p.test(d)){out = out.append(d);}
		}
		return out;
	}
	public static List<Derivative> findDerivativesForSale(List<Derivative> stores){
		// Any derivative without a buyer counts, including the player's own.
		return select(stores, d -> d.optbuyer instanceof None);
	}
	//sold by me and bought, with no raw material yet
	public static List<Derivative> findDersThatNeedRM(List<Derivative> stores, Player me){
		// Compares the int ids, since PlayerID has no equals.
		return select(stores, d -> d.seller.id == me.id.id && d.optbuyer instanceof Some && d.optraw instanceof None);
	}
	//bought by me, with a raw material and no finished product yet
	public static List<Derivative> findDersThatNeedFinishing(List<Derivative> stores, Player me){
		// The Some test must come before inner(), which throws on a None.
		return select(stores, d -> d.optbuyer instanceof Some && d.optbuyer.inner().id == me.id.id
				&& d.optraw instanceof Some && d.optfinished instanceof None);
	}
	public static List<Type> findExistingDerTypes(List<Derivative> stores){
		List<Type> types = new Empty<Type>();
		// One type per derivative, in store order, with repeats kept.
		for(Derivative d : stores){types = types.append(d.type);}
		return types;
	}
	//the first derivative of each name
	public static List<Derivative> findUniqueDerivatives(List<Derivative> ders){
		List<String> names = new Empty<String>();
		List<Derivative> out = new Empty<Derivative>();
		for(Derivative d : ders){
			if(!names.contains(d.name)){
				// push is enough here, because names is only searched and never read in order.
				names = names.push(d.name);
				out = out.append(d);
			}
		}
		return out;
	}
}
