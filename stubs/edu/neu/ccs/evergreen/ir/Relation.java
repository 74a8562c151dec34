// Replaces evergreen's Relation: a truth table over rank variables; bit i of number is row i,
// and in row i the variable at position p has the value of bit p of i.
package edu.neu.ccs.evergreen.ir;

public class Relation{
	final int rank;
	final int number;
	public Relation(int rank, int number){
		this.rank = rank;
		this.number = number;
	}
	//the relation with the variable at p fixed to value
	public int reduce(int p, int value){
		int r = 0;
		for(int i = 0; i < (1 << rank); i++){
			int row = value == 1 ? i | (1 << p) : i & ~(1 << p);
			r |= ((number >> row) & 1) << i;
		}
		return r;
	}
}
