package utils;

public class NameGenerator{
	/**
	 * Static, so the count runs on across calls and players and is never reset.
	 */
	static int count = 0;
	//the time keeps the names of different turns apart, the count those of one turn
	public static String getNewName(String playerName){
		return playerName+"_"+System.currentTimeMillis()+"_"+(count++);
	}
}
