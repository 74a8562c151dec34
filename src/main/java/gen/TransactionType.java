package gen;

//what a Transaction does with its derivative
public abstract class TransactionType{
}
