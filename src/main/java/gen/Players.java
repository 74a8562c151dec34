/*
 * Holds the player list that DocumentHandler reads from players.txt.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class Players{
	public List<Player> players;
	public Players(List<Player> players){
		this.players = players;
	}
}
