/*
 * Gives a derivative raw material: one constraint per type instance, each with the instance's
 * relation number, a random weight from 0 to 9 and three variables drawn from x0, x1 and x2,
 * stored in optraw.
 */
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.demeterf.demfgen.lib.ident;

import gen.Constraint;
import gen.Derivative;
import gen.RawMaterial;
import gen.RawMaterialInstance;
import gen.RelationNr;
import gen.TypeInstance;
import gen.Variable;
import gen.Weight;

import java.util.Random;

import utils.ListTUCombiner;

class RawMaterialDeliverer extends ListTUCombiner<Derivative>{
	
	List<Derivative> combine(Derivative der){
		
		Random random = new Random();
		
		TypeInstance[] tIs = new TypeInstance[der.type.instances.length()];
		//enumerates all the typeInstances
		tIs = der.type.instances.toArray(tIs);
		List<Constraint> cList = List.create(new Constraint[0]);
		for(int i=0;i<tIs.length;i++){
			Weight w = new Weight(random.nextInt(10));
			RelationNr r = tIs[i].r;
			List<Variable> vars = List.create(new Variable[0]);
			final int numOfVars = 3;
			for(int j=0;j<numOfVars;j++){
				// Draws are independent, so a constraint can name the same variable more than
				// once, e.g. x1, x0, x1.
				vars = vars.push(new Variable(new ident("x"+random.nextInt(3))));
			}
			Constraint c = new Constraint(w,r,vars);
			cList = cList.push(c);
		}
		RawMaterialInstance rmi = new RawMaterialInstance(cList);
		RawMaterial rm = new RawMaterial(rmi);
		der.optraw = new Some<RawMaterial>(rm);
		
		return List.create(new Derivative[]{der});
	}
}
