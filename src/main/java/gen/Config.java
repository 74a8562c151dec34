/*
 * Holds the one double setting MPD that config.txt supplies.
 */
package gen;

public class Config{
	public double MPD;
	public Config(double MPD){
		this.MPD = MPD;
	}
}
