/*
 * Builds a new derivative for the player with a generated name and a random price from 0 up to 1.
 * Its type holds one or two odd relation numbers and is drawn again until it is not in the
 * existing list. Buyer, raw material and finished product start as None.
 */
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;

import gen.Derivative;
import gen.FinishedProduct;
import gen.Player;
import gen.PlayerID;
import gen.Price;
import gen.RawMaterial;
import gen.RelationNr;
import gen.Type;
import gen.TypeInstance;

import java.util.Random;

import utils.NameGenerator;

public class CreateAgent {
	
	public static Derivative createDerivative(List<Type> existingDerTypes, Player player){
		
		String derName = NameGenerator.getNewName(player.name);
		PlayerID pID = player.id;
		Price price = new Price(Math.random());
		Type type = generateType();
		//Gets a new type if it already exists.
		while(existingDerTypes.contains(type)){
			type = generateType();
		}
		
		Derivative der = new Derivative(derName,pID,new None<PlayerID>(),price,type,new None<RawMaterial>(),new None<FinishedProduct>());
		
		return der;
	}

	static Type generateType() {
		Random random = new Random();
		
		//one or two relations
		final int numOfRels = random.nextInt(2)+1;
		
		List<TypeInstance> tInstances = List.create(new TypeInstance[0]);
		for(int i=0;i<numOfRels;i++){
			RelationNr r;
			
			//only odd relation numbers
			while((r = new RelationNr(random.nextInt(255))).v % 2 == 0){}
			TypeInstance tI = new TypeInstance(r);
			tInstances = tInstances.push(tI);
		}
		Type type = new Type(tInstances);
		return type;
	}
	
}
