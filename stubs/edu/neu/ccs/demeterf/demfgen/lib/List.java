// Replaces DemeterF's List: an immutable list, Empty or a Cons of the first item and the rest.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.Iterator;
import java.util.Objects;

public abstract class List<X> implements Iterable<X>{
	public static <X> List<X> create(X[] xs){
		List<X> l = new Empty<X>();
		for(int i = xs.length-1; i >= 0; i--){
			l = l.push(xs[i]);
		}
		return l;
	}
	public List<X> push(X x){
		return new Cons<X>(x, this);
	}
	public abstract List<X> append(List<X> l);
	public List<X> append(X x){
		return append(new Cons<X>(x, new Empty<X>()));
	}
	public X lookup(int i){
		int j = i;
		for(X x : this){
			if(j-- == 0){return x;}
		}
		throw new IndexOutOfBoundsException("no item "+i);
	}
	public int index(X x){
		int i = 0;
		for(X y : this){
			if(Objects.equals(x, y)){return i;}
			i++;
		}
		return -1;
	}
	public boolean contains(X x){
		return index(x) >= 0;
	}
	public int length(){
		int n = 0;
		for(X x : this){n++;}
		return n;
	}
	public X[] toArray(X[] a){
		int i = 0;
		for(X x : this){a[i++] = x;}
		return a;
	}
	public Iterator<X> iterator(){
		return new Iterator<X>(){
			List<X> l = List.this;
			public boolean hasNext(){
				return l instanceof Cons;
			}
			public X next(){
				Cons<X> c = (Cons<X>)l;
				l = c.rest;
				return c.first;
			}
		};
	}
	public boolean equals(Object o){
		if(!(o instanceof List)){return false;}
		Iterator<?> it = ((List<?>)o).iterator();
		for(X x : this){
			if(!it.hasNext() || !Objects.equals(x, it.next())){return false;}
		}
		return !it.hasNext();
	}
	public int hashCode(){
		int h = 1;
		for(X x : this){h = 31*h + Objects.hashCode(x);}
		return h;
	}
}
