/*
 * Completes derivatives that already hold raw material: each distinct variable of the constraints
 * gets a random sign, and the signs form an assignment. A finished product with a random quality
 * is then stored. QualityFinder scores an assignment as the share of constraint weight it
 * satisfies, reducing each relation one literal at a time. Shannon reduces one constraint for one
 * variable and truth value, and the traversal helpers fold counts, weights or constraint lists
 * over what they visit.
 */
import edu.neu.ccs.demeterf.Bc;
import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.control.Fields;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Map;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.evergreen.ir.Relation;

import gen.Assignment;
import gen.Constraint;
import gen.Derivative;
import gen.FinishedProduct;
import gen.IntermediateProduct;
import gen.Literal;
import gen.Neg;
import gen.Pos;
import gen.Quality;
import gen.RelationNr;
import gen.Variable;
import gen.Weight;

import java.util.Comparator;
import java.util.Random;

import utils.ListTUCombiner;

class Finisher extends ListTUCombiner<Derivative>{
	static class RelationNrComp implements Comparator<RelationNr>{
		public int compare(RelationNr a,RelationNr b){
			return a.v - b.v;
		}
	}
	/**
	 * Mutates der by setting optfinished and returns that same object in a one-element list.
	 */
	List<Derivative> combine(Derivative der){
		Random random = new Random();
		// The derivative must already hold a raw material, since inner() of None throws.
		List<Constraint> cList = der.optraw.inner().instance.cs;
		// contains skips repeats, so a variable shared by several constraints gets one literal.
		List<Variable> uniqueVars = List.create(new Variable[0]);
		for(Constraint c:cList){
			for(Variable v:c.vs){
				if(!uniqueVars.contains(v)){uniqueVars = uniqueVars.push(v);}
			}
		}
		List<Literal> lits = List.create(new Literal[0]);
		//random sign for every variable
		for(Variable v:uniqueVars){
			Literal lit = new Literal(random.nextBoolean()?new Pos():new Neg(),v);
			lits = lits.push(lit);
		}
		Assignment a = new Assignment(lits);
		IntermediateProduct ip = new IntermediateProduct(a);
		new QualityFinder().findQuality(cList, a);
		FinishedProduct fp = new FinishedProduct(ip, new Quality(random.nextDouble()));
		der.optfinished = new Some<FinishedProduct>(fp);
		
		return List.create(new Derivative[]{der}); 
	}
	class QualityFinder{
		/**
		 * Divides satisfied weight by total weight; e.g. weights 3 and 5 with only the first
		 * satisfied give 3/8 = 0.375. No constraints, or all weights zero, give 0.0/0.0, which is
		 * NaN.
		 */
		public Quality findQuality(List<Constraint> cList, Assignment a){
			double satWeight = 0;
			double totalWeight = 0;
			for(Constraint c:cList){
				totalWeight += c.w.v;
				if(reduce(c,a)){
					satWeight += c.w.v;
				}
				
			}
			return new Quality(satWeight/totalWeight);
		}
		//true if c was reduced to TRUE
		private boolean reduce(Constraint c, Assignment a){
			// Three positions are assumed, matching the three variables each raw-material
			// constraint is given.
			Relation relationToReduce = new Relation(3,c.r.v);
			for(Literal l : a.literals){
				// A literal reduces the relation at its variable's position in c.vs; others are skipped.
				int varNum = c.vs.index(l.var);
				if(varNum < 0){continue;}
				boolean val = l.value.getClass().equals(Pos.class);
				int newRelNum = relationToReduce.reduce(varNum, val ? 1 : 0);
				// The first literal whose reduction gives 255 ends the loop with true; otherwise
				// the constraint counts as unsatisfied.
				if(255 == newRelNum){return true;}
				// The next literal reduces what this one left.
				relationToReduce = new Relation(3,newRelNum);
			}
			return false;
		}
	}
	
	//Shannon
	static class Shannon extends Bc{
		 /**
		  * If v occurs in c, returns a new constraint with the same weight and variables and the
		  * relation reduced at v's index with truthiness, using the variable count as arity;
		  * otherwise returns c itself.
		  */
		 public static Constraint combine(Constraint c, Variable v, int truthiness){
			 if(c.vs.contains(v)){
				 Relation r = new Relation(c.vs.length(),c.r.v);
				 return new Constraint(c.w,new RelationNr(r.reduce(c.vs.index(v),truthiness)),c.vs);
			 }
			 else{
				 return c;
			 }
		 }
	 }
	//Count
	public Integer getQualityOfAssignment(IntermediateProduct ip){
		// Sums the weights of the visited constraints that reach relation number 255 once every
		// literal of ip's assignment is applied through Shannon, with 1 when the sign equals new
		// Pos() and 0 otherwise.
		return (Integer) TUCombiner.traverse(this,new TUCombiner<Integer>(){
			Integer empty = 0;
			public Integer combine(){
				return empty;
			}
			public Integer fold(Integer a,Integer b){
				return a + b;
			}
			Integer combine(Constraint c){
				int t;
				for(Literal l:ip.assignment.literals){
					Variable v = l.var;
					t = l.value.equals(new Pos())?1:0;
					c = Shannon.combine(c,v,t);
				}
				if(c.r.v == 255){
					return empty + c.w.v;
				}
				return combine();
			}
		});
	}
	//Shannon
	public List<Constraint> getShannon(Variable v, int t){
		return (List<Constraint>) TUCombiner.traverse(this,new TUCombiner<List<Constraint>>(){
			List<Constraint> empty = List.create(new Constraint[0]);
			public List<Constraint> combine(){
				return empty;
			}
			public List<Constraint> fold(List<Constraint> a,List<Constraint> b){
				return a.append(b);
			}
			List<Constraint> combine(Constraint c){
				return empty.append(Shannon.combine(c,v,t));
			}
		});
	}
	//CountDegree
	public Map<RelationNr, Integer> getCountRelationNr(){
		// Each relation number seen becomes an entry with count 1 and merging adds counts, so a
		// number seen three times maps to 3.
		return (Map<RelationNr,Integer>) TUCombiner.traverse(this,new TUCombiner<Map<RelationNr,Integer>>(){
			Map<RelationNr,Integer> empty = Map.create(new RelationNrComp());
			public Map<RelationNr,Integer> combine(){
				return empty;
			}
			public Map<RelationNr,Integer> fold(Map<RelationNr,Integer> a, Map<RelationNr,Integer> b){
				return a.merge(b, new Map.Merge<Integer>(){
					public  Integer merge(Integer i,Integer j){
						return i+j;
					}
				});
			}
			Map<RelationNr,Integer> combine(RelationNr nr){
				return empty.put(nr, 1);
			}
		});
	}
	//CountNonDegree
	public Map<RelationNr, Weight> getRelationWeights(){
		// Maps each relation number to its weight, adding weights on repeats, e.g. 2 and 4 under
		// one number give 6.
		return (Map<RelationNr,Weight>) TUCombiner.traverse(this,new TUCombiner<Map<RelationNr,Weight>>(){
			Map<RelationNr,Weight> empty = Map.create(new RelationNrComp());
			public Map<RelationNr,Weight> combine(){
				return empty;
			}
			public Map<RelationNr,Weight> fold(Map<RelationNr,Weight> a, Map<RelationNr,Weight> b){
				return a.merge(b, new Map.Merge<Weight>(){
					public  Weight merge(Weight i,Weight j){
						return new Weight(i.v+j.v);
						
					}
				});
			}
			Map<RelationNr,Weight> combine(Constraint c){
				return empty.put(c.r, c.w);
			}
		});
	}
	//ShannonCofactors
	public List<Constraint> getShannonCofactors(String v){
		int val = 1;
		if(v.substring(0,1).equals("1")){val = 0;}
		return List.create(new Constraint[0]);
	}
	//SumConstraints
	public Weight getTotalWeight(){
		return (Weight) TUCombiner.traverse(this,new TUCombiner<Weight>(){
			Weight empty = new Weight(0);
			public Weight combine(){
				return empty;
			}
			public Weight fold(Weight a, Weight b){
				return new Weight(a.v + b.v);
			}
			Weight combine(Weight w){
				return new Weight(empty.v + w.v);
			}
		});
	}
	public static class instance extends Fields.any{}
	
}
