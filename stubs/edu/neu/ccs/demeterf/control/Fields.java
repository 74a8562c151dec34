// Replaces DemeterF's Fields, whose nested classes name fields for traversal control.
package edu.neu.ccs.demeterf.control;

public class Fields{
	public static class any{
	}
}
