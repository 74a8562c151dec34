/*
 * Pairs a derivative with a memberless TransactionType whose class alone gives the kind.
 */
package gen;

public class Transaction{
	public TransactionType type;
	public Derivative der;
	public Transaction(TransactionType type, Derivative der){
		this.type = type;
		this.der = der;
	}
}
