/*
 * Maps seven plain letters to their umlaut or sharp s, for lookup by the toast.
 */
package de.meltelio.umlauttoast;

import java.util.HashMap;

public class ClassUmlaute {
    public static String arUmlaute= "aouAUOs";

    public HashMap hashMapUmlaute = new HashMap();

    public ClassUmlaute(){
        hashMapUmlaute.put("a", "ä");
        hashMapUmlaute.put("o", "ö");
        hashMapUmlaute.put("u", "ü");
        hashMapUmlaute.put("A", "Ä");
        hashMapUmlaute.put("U", "Ü");
        hashMapUmlaute.put("O", "Ö");
        hashMapUmlaute.put("s", "ß"); 
    }

    public String getUmlaut(String letter){
        // An unmapped key gives the text "null", because valueOf renders the missing entry that
        // way.
        return String.valueOf(hashMapUmlaute.get(letter));
    }

}
