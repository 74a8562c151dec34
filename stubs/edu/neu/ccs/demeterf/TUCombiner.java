// Replaces DemeterF's TUCombiner: a type-unifying traversal that combines one result per object.
package edu.neu.ccs.demeterf;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class TUCombiner<T>{
	public abstract T combine();
	public abstract T fold(T a, T b);

	//the most specific one-argument combine of f for o, else the fold of o's fields
	public static Object traverse(Object o, TUCombiner f){
		if(o == null){return f.combine();}
		try{
			Method best = null;
			for(Class<?> c = f.getClass(); c != null; c = c.getSuperclass()){
				for(Method m : c.getDeclaredMethods()){
					Class<?> p = m.getParameterCount() == 1 ? m.getParameterTypes()[0] : null;
					if(m.getName().equals("combine") && !m.isBridge() && p != null && p.isInstance(o)
							&& (best == null || best.getParameterTypes()[0].isAssignableFrom(p))){
						best = m;
					}
				}
			}
			if(best != null){
				best.setAccessible(true);
				return best.invoke(f, o);
			}
			if(o.getClass().getName().startsWith("java.")){
				return f.combine();
			}
			return foldFields(o.getClass(), o, f);
		}catch(InvocationTargetException e){
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}catch(ReflectiveOperationException e){
			throw new RuntimeException(e);
		}
	}

	//superclass fields first, static and synthetic ones left out
	static Object foldFields(Class<?> c, Object o, TUCombiner f) throws IllegalAccessException{
		if(c == null){return f.combine();}
		Object r = foldFields(c.getSuperclass(), o, f);
		for(Field fd : c.getDeclaredFields()){
			if(!Modifier.isStatic(fd.getModifiers()) && !fd.isSynthetic()){
				fd.setAccessible(true);
				r = f.fold(r, traverse(fd.get(o), f));
			}
		}
		return r;
	}
}
