/*
 * Marks a literal's variable false; the quality test's result of 2/3 relies on it.
 */
package gen;

public class Neg extends Sign{
}
