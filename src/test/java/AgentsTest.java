/*
 * Exercises the player's agents. One test runs a whole turn on copies of the stubs/game documents
 * in a temporary folder and reads back the committed transactions. The others each call one agent
 * on small derivatives built by der and var. Setting game.dir changes a JVM-wide property that
 * stays set after the test.
 */
import static org.junit.Assert.*;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.demeterf.demfgen.lib.ident;

import gen.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utils.DocumentHandler;

public class AgentsTest {
	@Rule public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Player 1, whom the reoffer and create tests expect as the seller.
	 */
	Player me = new Player(new PlayerID(1), "diaf");

	/**
	 * A null buyer gives None, otherwise Some; relation numbers become TypeInstances in order. So
	 * der("s", 1, 2, 0.5, 5, 11) is bought by player 2 and has instances 5 then 11.
	 */
	static Derivative der(String name, int seller, Integer buyer, double price, int... rels){
		List<TypeInstance> tis = new Empty<TypeInstance>();
		for(int r : rels){tis = tis.append(new TypeInstance(new RelationNr(r)));}
		return new Derivative(name, new PlayerID(seller), buyer == null ? new None<PlayerID>() : new Some<PlayerID>(new PlayerID(buyer)),
				new Price(price), new Type(tis), new None<RawMaterial>(), new None<FinishedProduct>());
	}
	static Variable var(String name){
		return new Variable(new ident(name));
	}

	@Test public void turnWritesEveryJob() throws Exception{
		for(String doc : new String[]{"store.txt", "config.txt", "accounts.txt", "players.txt"}){
			Files.copy(Paths.get("stubs/game", doc), dir.getRoot().toPath().resolve(doc));
		}
		// Set before takeTurn, since DocumentHandler reads game.dir on each file access.
		System.setProperty("game.dir", dir.getRoot().getPath());
		new Main().takeTurn();
		// Keyed by the kind's class name, so a kind written twice keeps only its last derivative.
		HashMap<String, Derivative> byKind = new HashMap<String, Derivative>();
		for(Transaction t : ((PlayerTransaction)DocumentHandler.read("playertransaction.txt")).transactions){
			byKind.put(t.type.getClass().getSimpleName(), t.der);
		}
		assertEquals(1, byKind.get("Create").seller.id);
		assertEquals("diaf_1", byKind.get("Deliver").name);
		assertTrue(byKind.get("Deliver").optraw instanceof Some);
		assertEquals("rival_2", byKind.get("Finish").name);
		assertTrue(byKind.get("Finish").optfinished instanceof Some);
		assertTrue(byKind.containsKey("Buy") || byKind.containsKey("Reoffer"));
	}

	@Test public void buyPicksTheCheapestOrNothing(){
		// The cheapest offer wins: b at 0.2 in the first list. Seller 1 is passed over, so b at
		// 0.4 beats a at 0.1. A list with only seller-1 offers, or no offers, gives null.
		assertEquals("b", BuyAgent.buyAgent(List.create(new Derivative[]{der("a", 2, null, 0.4), der("b", 3, null, 0.2), der("c", 2, null, 0.3)})).name);
		assertEquals("b", BuyAgent.buyAgent(List.create(new Derivative[]{der("a", 1, null, 0.1), der("b", 2, null, 0.4)})).name);
		assertNull(BuyAgent.buyAgent(List.create(new Derivative[]{der("a", 1, null, 0.1)})));
		assertNull(BuyAgent.buyAgent(new Empty<Derivative>()));
	}

	@Test public void reofferLowersEachDistinctPriceOnce(){
		// The duplicate a gives one reoffer; 0.4 minus 0.05 is 0.35, while 0.02 minus 0.05 is held
		// at 0. Each reoffer names player 1 as seller.
		List<Derivative> out = ReofferAgent.reofferAll(List.create(new Derivative[]{der("a", 2, null, 0.4), der("a", 2, null, 0.4), der("b", 3, null, 0.02)}), me, 0.05);
		assertEquals(2, out.length());
		assertEquals(0.35, out.lookup(0).price.val, 1e-9);
		assertEquals(0, out.lookup(1).price.val, 0);
		for(Derivative d : out){assertEquals(1, d.seller.id);}
	}

	@Test public void createGivesANewOddType(){
		//every one-instance type exists, so the new one must have two
		List<Type> existing = new Empty<Type>();
		// r takes the 127 odd values from 1 to 253, pushed so the list ends up in reverse order.
		for(int r = 1; r < 255; r += 2){existing = existing.push(der("e", 2, null, 0, r).type);}
		Derivative d = CreateAgent.createDerivative(existing, me);
		assertEquals(1, d.seller.id);
		assertFalse(existing.contains(d.type));
		assertEquals(2, d.type.instances.length());
		for(TypeInstance ti : d.type.instances){assertEquals(1, ti.r.v % 2);}
	}

	@Test public void deliverGivesAConstraintPerTypeInstance(){
		// d is read after the call, so the agent must set optraw on the passed derivative itself.
		// Instances 5 and 11 should give two three-variable constraints with those numbers, and s
		// and t keep their order.
		Derivative d = der("s", 1, 2, 0.5, 5, 11);
		List<Derivative> out = DeliverAgent.deliverRawMaterial(List.create(new Derivative[]{d, der("t", 1, 2, 0.5, 7)}));
		assertEquals("s", out.lookup(0).name);
		assertEquals("t", out.lookup(1).name);
		List<Constraint> cs = d.optraw.inner().instance.cs;
		assertEquals(2, cs.length());
		for(Constraint c : cs){
			assertEquals(3, c.vs.length());
			assertTrue(d.type.instances.contains(new TypeInstance(c.r)));
		}
	}

	@Test public void finishAssignsEachDistinctVariableOnce(){
		Derivative d = der("f", 2, 1, 0.3, 13, 7);
		// x0, x1 and x2 occur six times across both constraints, with repeats, yet only three
		// literals may result.
		d.optraw = new Some<RawMaterial>(new RawMaterial(new RawMaterialInstance(List.create(new Constraint[]{
				new Constraint(new Weight(2), new RelationNr(13), List.create(new Variable[]{var("x0"), var("x1"), var("x0")})),
				new Constraint(new Weight(1), new RelationNr(7), List.create(new Variable[]{var("x1"), var("x2"), var("x2")}))}))));
		List<Derivative> out = FinishAgent.finishDerivatives(List.create(new Derivative[]{d}));
		FinishedProduct fp = out.lookup(0).optfinished.inner();
		assertEquals(3, fp.ip.assignment.literals.length());
	}

	@Test public void qualityChainsTheLiteralsOfEachConstraint(){
		//128 holds only when all three variables are true; x3 is in the second constraint only
		List<Constraint> cs = List.create(new Constraint[]{
				new Constraint(new Weight(2), new RelationNr(128), List.create(new Variable[]{var("x0"), var("x1"), var("x2")})),
				new Constraint(new Weight(1), new RelationNr(128), List.create(new Variable[]{var("x0"), var("x1"), var("x3")}))});
		// With x0 to x2 true, the first constraint (weight 2) holds; with x3 false, the second
		// (weight 1) fails, so quality is 2/(2+1) = 2/3.
		Assignment a = new Assignment(List.create(new Literal[]{
				new Literal(new Neg(), var("x3")), new Literal(new Pos(), var("x0")), new Literal(new Pos(), var("x1")), new Literal(new Pos(), var("x2"))}));
		// QualityFinder is an inner class of Finisher, so it is built through a Finisher instance.
		assertEquals(2.0/3, new Finisher().new QualityFinder().findQuality(cs, a).val, 1e-9);
	}
}
