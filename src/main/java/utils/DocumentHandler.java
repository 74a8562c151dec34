/*
 * Turns documents into gen objects and back by reflection. The read method hands the whole file to
 * Parser, which builds each object through the first public constructor of the class its text
 * names. The write method prints each object's instance fields in the order getDeclaredFields
 * gives. The two sides agree only while a class's fields come in its constructor's parameter
 * order, as in the gen classes. Every failure becomes a RuntimeException that names the file.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Accounts;
import gen.Config;
import gen.PlayerTransaction;
import gen.Players;
import gen.Store;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Reads and writes the game's documents in the folder named by the property game.dir.
 * A document holds one object: its class's simple name and its fields in parentheses, in
 * constructor order, a String in double quotes, a List as its items in square brackets.
 */
public class DocumentHandler{
	/**
	 * Tried in order, so a simple name that exists in gen is taken from gen before the library
	 * package.
	 */
	static final String[] PACKAGES = {"gen.", "edu.neu.ccs.demeterf.demfgen.lib."};

	public static Store getStore(){
		return (Store)read("store.txt");
	}
	public static Config getConfig(){
		return (Config)read("config.txt");
	}
	public static Accounts getAccounts(){
		return (Accounts)read("accounts.txt");
	}
	public static Players getPlayers(){
		return (Players)read("players.txt");
	}
	/**
	 * Files.write without options creates or truncates the file, so each commit replaces the last
	 * one.
	 */
	public static void commitPlayerTransaction(PlayerTransaction pt){
		Path f = file("playertransaction.txt");
		try{
			StringBuilder b = new StringBuilder();
			write(b, pt);
			Files.write(f, b.append('\n').toString().getBytes(StandardCharsets.UTF_8));
		}catch(Exception e){
			throw new RuntimeException("Cannot write "+f, e);
		}
	}

	static Path file(String name){
		// Read on every call, so a test can set game.dir first; when it is unset, the working
		// directory is used.
		return Paths.get(System.getProperty("game.dir", "."), name);
	}
	public static Object read(String name){
		Path f = file(name);
		try{
			return new Parser(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).value(Object.class);
		}catch(Exception e){
			throw new RuntimeException("Cannot read "+f, e);
		}
	}

	static void write(StringBuilder b, Object o) throws IllegalAccessException{
		if(o instanceof String){
			// Backslashes are doubled before quotes are escaped, so say "hi" becomes "say \"hi\"";
			// the parser reverses this by keeping the character after each backslash.
			b.append('"').append(((String)o).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		else if(o instanceof Number){
			// Double.toString output such as 1.0E-5 parses back to the same double.
			b.append(o);
		}
		else if(o instanceof List){
			write(b, "[", (List<?>)o, "]");
		}
		else{
			// Only values are written, not field names; the parser matches them to constructor
			// parameters by position. For example, a buyer PlayerID prints as Some(PlayerID(2)).
			ArrayList<Object> fields = new ArrayList<Object>();
			for(Field f : o.getClass().getDeclaredFields()){
				if(!Modifier.isStatic(f.getModifiers())){fields.add(f.get(o));}
			}
			write(b, o.getClass().getSimpleName()+"(", fields, ")");
		}
	}
	static void write(StringBuilder b, String open, Iterable<?> items, String close) throws IllegalAccessException{
		b.append(open);
		String sep = "";
		for(Object x : items){
			b.append(sep);
			write(b, x);
			sep = " ";
		}
		b.append(close);
	}

	static class Parser{
		final String s;
		int i = 0;
		Parser(String s){
			this.s = s;
		}
		char peek(){
			while(Character.isWhitespace(s.charAt(i))){i++;}
			return s.charAt(i);
		}
		void expect(char c){
			if(peek() != c){throw new IllegalArgumentException("expected "+c+" at "+i);}
			i++;
		}
		String word(){
			int start = i;
			// Stops at brackets, parentheses, quotes and whitespace, so in Price(0.5) the word is
			// Price.
			while("()[]\" \t\r\n".indexOf(s.charAt(i)) < 0){i++;}
			return s.substring(start, i);
		}
		//the constructor's parameter types say what to read next
		Object value(Class<?> type) throws ReflectiveOperationException{
			char c = peek();
			// Numbers are read only where the parameter is int or double; a number met where
			// Object is expected, as in a list, is taken as a class name and fails.
			if(type == int.class){return Integer.parseInt(word());}
			if(type == double.class){return Double.parseDouble(word());}
			if(c == '"'){
				StringBuilder b = new StringBuilder();
				for(i++; s.charAt(i) != '"'; i++){
					b.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i));
				}
				i++;
				return b.toString();
			}
			if(c == '['){
				ArrayList<Object> items = new ArrayList<Object>();
				for(i++; peek() != ']';){items.add(value(Object.class));}
				i++;
				return List.create(items.toArray());
			}
			// Each gen class has a single public constructor, so taking the first one picks it.
			Constructor<?> k = find(word()).getConstructors()[0];
			expect('(');
			Class<?>[] ps = k.getParameterTypes();
			Object[] args = new Object[ps.length];
			for(int j = 0; j < ps.length; j++){args[j] = value(ps[j]);}
			expect(')');
			return k.newInstance(args);
		}
		static Class<?> find(String name) throws ClassNotFoundException{
			for(String p : PACKAGES){
				try{
					return Class.forName(p+name);
				}catch(ClassNotFoundException e){}
			}
			throw new ClassNotFoundException(name);
		}
	}
}
