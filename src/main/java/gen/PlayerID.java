/*
 * Wraps an int id; DerivativesFinder compares players by this int.
 */
package gen;

public class PlayerID{
	public int id;
	public PlayerID(int id){
		this.id = id;
	}
}
