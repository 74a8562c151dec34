package gen;

//every Pos equals every Pos, and every Neg every Neg
public abstract class Sign{
	public boolean equals(Object o){
		// This is an exact class match, so a subclass of Pos would not equal Pos.
		return o != null && o.getClass() == getClass();
	}
	public int hashCode(){
		return getClass().hashCode();
	}
}
