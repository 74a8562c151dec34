/*
 * Runs one turn for the team named by teamname. It loads the store, config, accounts and players
 * and picks out its own player. It then adds transactions in a fixed order (buy or reoffer,
 * create, deliver raw material, finish) to one PlayerTransaction that is committed at the end.
 * Every step reads the fields set at the start of takeTurn, so they are only usable after that
 * loading.
 */
import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Accounts;
import gen.Buy;
import gen.Config;
import gen.Create;
import gen.Deliver;
import gen.Derivative;
import gen.Finish;
import gen.Player;
import gen.PlayerTransaction;
import gen.Players;
import gen.Reoffer;
import gen.Store;
import gen.Transaction;
import gen.Type;

import utils.DerivativesFinder;
import utils.DocumentHandler;

public class Main {

	private String teamname = "diaf";
	private Player me;
	private Store s;
	private Config c;
	private Accounts a;
	private Players ps;
	/**
	 * Collects every transaction of the turn; it starts empty and each step pushes onto its list.
	 */
	private PlayerTransaction playerTrans;
	
	public static void main(String[] args) {
		Main m = new Main();
		m.takeTurn();
	}
	
	public void takeTurn(){
		System.out.println("Alright chums I'm ready, let's do this!");
		s = DocumentHandler.getStore();
		c = DocumentHandler.getConfig();
		a = DocumentHandler.getAccounts();
		ps = DocumentHandler.getPlayers();
		
		// If several players share teamname the last one wins; if none does, me stays null.
		for(Player p: ps.players){
			if(p.name.equals(teamname))
				me = p;
		}
		
		playerTrans = new PlayerTransaction(me, new Empty<Transaction>());
		
		//Do things
		buyOrReofferDerivatives();
		createDerivatives();
		
		System.out.println("Any RawMaterials to Deliver?");
		deliverRawMaterials();
		
		System.out.println("Any RawMaterials to Finish?");
		finishRawMaterials();
		
		//Submit my transactions
		System.out.println("At least I've got chicken.");

		DocumentHandler.commitPlayerTransaction(playerTrans);

		return;
		
	}
	
	private void buyOrReofferDerivatives(){
		List<Derivative> dersForSale = DerivativesFinder.findDerivativesForSale(s.stores);
		//RANDOM  (do we either buy or reoffer all ders)
		boolean isBuyGood = BuyAgent.isBuyGood();
		
		// A coin flip decides the whole step: either every derivative for sale is reoffered with
		// its price cut by c.MPD, or at most one, the cheapest not sold by player id 1, is bought.
		if(!isBuyGood){
			System.out.println("Player "+me.name+" is reoffering all derivatives.");
			List<Derivative> reducedDers = ReofferAgent.reofferAll(dersForSale, me, c.MPD);
			for(Derivative der : reducedDers){
				Transaction trans = new Transaction(new Reoffer(), der);
				playerTrans.transactions = playerTrans.transactions.push(trans);
			}
		}
		else{
			Derivative der = BuyAgent.buyAgent(dersForSale);
			//nothing for sale
			if(der == null){return;}
			System.out.println("Player "+me.name+" is buying derivative from Player "+der.seller.id);
			Transaction trans = new Transaction(new Buy(), der);
			playerTrans.transactions = playerTrans.transactions.push(trans);
		}
	}
	
	private void createDerivatives(){
		
		System.out.println("Player "+me.name+" is creating derivative.");
		// The existing types are passed so the created derivative gets a type not already in the
		// stores.
		List<Type> existingDerTypes = DerivativesFinder.findExistingDerTypes(s.stores);
		Derivative der = CreateAgent.createDerivative(existingDerTypes, me);
		System.out.println("Buy my derivatives or I'll shoot this dog.");
		Transaction trans = new Transaction(new Create(), der);
		playerTrans.transactions = playerTrans.transactions.push(trans);
	}
	
	private void deliverRawMaterials(){
		// Each returned derivative carries new raw material and is pushed as one Deliver
		// transaction.
		List<Derivative> dersThatNeedRM = DerivativesFinder.findDersThatNeedRM(s.stores,me);
		List<Derivative> dersWithRM = DeliverAgent.deliverRawMaterial(dersThatNeedRM);
		for(Derivative der : dersWithRM){
			// optbuyer must be set, since inner() of None throws.
			System.out.println("Player "+me.name+" is delivering raw material to Player "+der.optbuyer.inner().id);
			Transaction trans = new Transaction(new Deliver(), der);
			playerTrans.transactions = playerTrans.transactions.push(trans);
		}
	}
	
	private void finishRawMaterials(){
		List<Derivative> dersThatNeedFinishing = 
				DerivativesFinder.findDersThatNeedFinishing(s.stores,me);
		List<Derivative> finishedDers = FinishAgent.finishDerivatives(dersThatNeedFinishing);
		for(Derivative der : finishedDers){
			System.out.println("Player "+me.name+" is finishing derivative bought from Player "+der.seller.id);
			Transaction trans = new Transaction(new Finish(), der);
			playerTrans.transactions = playerTrans.transactions.push(trans);
		}
	}
	
}
