/*
 * Marks a literal's variable true, as the quality test's first constraint needs.
 */
package gen;

public class Pos extends Sign{
}
