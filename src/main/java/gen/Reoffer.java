/*
 * Adds no members; the turn test accepts a Reoffer in place of a Buy.
 */
package gen;

public class Reoffer extends TransactionType{
}
