/*
 * Gives one variable a sign, Pos or Neg, within an Assignment.
 */
package gen;

public class Literal{
	public Sign value;
	public Variable var;
	public Literal(Sign value, Variable var){
		this.value = value;
		this.var = var;
	}
}
