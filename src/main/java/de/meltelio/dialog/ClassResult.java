/*
 * Parses a flat, brace-wrapped list of key:value pairs into a raw HashMap of strings, with lookup
 * and key-list helpers.
 */
package de.meltelio.dialog;

import java.util.HashMap;

public class ClassResult {
	public HashMap resultHash;
	public ClassResult(String result) {
		resultHash =  new HashMap();
		try {
			result = result.trim();
			if (result.length() > 0) {
				// Example: {"a":"x|y","b":"z"} loses its first two characters, its braces and its
				// quotes, leaving a:x|y,b:z, which maps a to "x,y" and b to "z".
				result = result.substring(2);
				result = result.replace("}","");
				result=cleanKomma(result);

				String[] ar = result.split(",");
				String wert=" ";
				for (int i=0;i<ar.length;i++){
					String[] art=ar[i].split(":");
					wert=" ";
					// Pairs with no colon or more than one are stored with a single space as their
					// value.
					if (art.length==2) { wert=art[1].replace("|",",");}
					resultHash.put(art[0],wert);

				}
			}

		} catch (Exception ex) {
			System.err.println("error "+this.getClass().getName()+" "+ex.getMessage());
		}
	}


	public String get(Object key) {
		// A missing key gives the text "null" rather than null.
		return String.valueOf(resultHash.get(key));
	}

	private String cleanKomma(String st) {
		st=st.replace("\"","");
		return st;
	}

	public String getKeys() {
		String ms=String.valueOf(resultHash.keySet());
		ms=ms.replace("[","");
		ms=ms.replace("]","");
		return  ms;
	}
}
