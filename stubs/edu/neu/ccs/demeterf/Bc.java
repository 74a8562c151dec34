// Replaces DemeterF's Bc, the base of combiner classes; nothing here calls a member of it.
package edu.neu.ccs.demeterf;

public class Bc{
}
