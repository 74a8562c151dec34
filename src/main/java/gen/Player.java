/*
 * Names a player and holds the PlayerID that their derivatives are matched by.
 */
package gen;

public class Player{
	public PlayerID id;
	public String name;
	public Player(PlayerID id, String name){
		this.id = id;
		this.name = name;
	}
}
