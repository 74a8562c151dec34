// Replaces DemeterF's Map: an immutable map ordered by a Comparator.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.Comparator;
import java.util.TreeMap;

public class Map<K,V>{
	public interface Merge<V>{
		V merge(V a, V b);
	}
	final TreeMap<K,V> entries;
	Map(TreeMap<K,V> entries){
		this.entries = entries;
	}
	public static <K,V> Map<K,V> create(Comparator<K> comp){
		return new Map<K,V>(new TreeMap<K,V>(comp));
	}
	public Map<K,V> put(K k, V v){
		TreeMap<K,V> m = new TreeMap<K,V>(entries);
		m.put(k, v);
		return new Map<K,V>(m);
	}
	public Map<K,V> merge(Map<K,V> other, Merge<V> m){
		TreeMap<K,V> all = new TreeMap<K,V>(entries);
		other.entries.forEach((k, v) -> all.merge(k, v, m::merge));
		return new Map<K,V>(all);
	}
}
