/*
 * Adds no members; the turn test expects its derivative to have raw material.
 */
package gen;

public class Deliver extends TransactionType{
}
