/*
 * Adds no members; DocumentHandler writes an instance as Buy().
 */
package gen;

public class Buy extends TransactionType{
}
