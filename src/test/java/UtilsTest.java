/*
 * Checks DerivativesFinder's state filters and DocumentHandler. A write, read, write cycle must
 * give identical text, and a missing document must give an error naming it. The document tests
 * point game.dir at a fresh temporary folder.
 */
import static org.junit.Assert.*;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Some;

import gen.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utils.DerivativesFinder;
import utils.DocumentHandler;

public class UtilsTest {
	@Rule public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Sets an empty raw material in place and returns the same derivative, so calls can nest
	 * inside list literals.
	 */
	static Derivative withRaw(Derivative d){
		d.optraw = new Some<RawMaterial>(new RawMaterial(new RawMaterialInstance(new Empty<Constraint>())));
		return d;
	}
	static String names(List<Derivative> ders){
		String s = "";
		for(Derivative d : ders){s += d.name;}
		return s;
	}

	@Test public void finderSelectsByState(){
		// For player 1, a is the only unbought derivative, and b is sold by 1 and bought but has
		// no raw material. d is bought by 1 with raw material but no product. c already has raw
		// material, e is finished and f belongs to buyer 3.
		Derivative finished = withRaw(AgentsTest.der("e", 2, 1, 0.1));
		finished.optfinished = new Some<FinishedProduct>(new FinishedProduct(null, new Quality(1)));
		List<Derivative> store = List.create(new Derivative[]{AgentsTest.der("a", 2, null, 0.1), AgentsTest.der("b", 1, 2, 0.1),
				withRaw(AgentsTest.der("c", 1, 2, 0.1)), withRaw(AgentsTest.der("d", 2, 1, 0.1)), finished, withRaw(AgentsTest.der("f", 2, 3, 0.1))});
		Player me = new Player(new PlayerID(1), "diaf");
		assertEquals("a", names(DerivativesFinder.findDerivativesForSale(store)));
		assertEquals("b", names(DerivativesFinder.findDersThatNeedRM(store, me)));
		assertEquals("d", names(DerivativesFinder.findDersThatNeedFinishing(store, me)));
	}

	@Test public void documentReadsBackEqual() throws Exception{
		System.setProperty("game.dir", dir.getRoot().getPath());
		// The quoted name tests escaping, and 1.0E-5 tests a double in exponent form.
		Derivative d = withRaw(AgentsTest.der("say \"hi\"", 2, 1, 1.0E-5, 3, 5));
		DocumentHandler.commitPlayerTransaction(new PlayerTransaction(new Player(new PlayerID(1), "diaf"),
				List.create(new Transaction[]{new Transaction(new Buy(), d)})));
		Path f = dir.getRoot().toPath().resolve("playertransaction.txt");
		String written = Files.readString(f);
		PlayerTransaction back = (PlayerTransaction)DocumentHandler.read("playertransaction.txt");
		assertEquals(1.0E-5, back.transactions.lookup(0).der.price.val, 0);
		DocumentHandler.commitPlayerTransaction(back);
		// Rewriting the read-back object must reproduce the file text exactly.
		assertEquals(written, Files.readString(f));
	}

	@Test public void missingDocumentNamesTheFile(){
		System.setProperty("game.dir", dir.getRoot().getPath());
		try{
			// The fresh folder has no store.txt, so read fails and the message must include the
			// path.
			DocumentHandler.getStore();
			fail();
		}catch(RuntimeException e){
			assertTrue(e.getMessage().contains("store.txt"));
		}
	}
}
