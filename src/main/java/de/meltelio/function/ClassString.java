/*
 * Lower-cases a word and upper-cases its first character, logging any failure through
 * ErrorProtokoll with the bean given at construction.
 */
package de.meltelio.function;

import com.jalnenix.error.ErrorProtokoll;

import model.DataBean;

public class ClassString {
  private DataBean db;
  public ClassString(DataBean bean)
  {
      db=bean;
  }
  /**
   * For example, "ÄPFEL" becomes "äpfel", and 'ä' has code 228, which is at least 97, so the
   * result is "Äpfel". "1ABC" gives "1abc" because '1' is 49. Empty input comes back unchanged.
   * Null input throws inside the try, gets logged and is returned as null.
   */
  public String getFirstUp(String input)
  {
      String w=input;
      try
      {
      if(w.length() != 0)
      {
          w = w.toLowerCase();
          String firstChar = w.substring(0, 1);
          StringBuilder sb = new StringBuilder();
          for(char c : firstChar.toCharArray())
          {
              sb.append((int)c);
          }
          int mInt = Integer.valueOf(sb.toString());
          // lower-case letters start at 97 ('a')
          if (mInt >= 97)
          {
              // The character's own upper case, e.g. 'ł' gives 'Ł'; one without stays as it is.
              w = String.valueOf(Character.toUpperCase((char)mInt)) + w.substring(1);
          }
      }

      } catch (Exception e)
      {
          // The method name and line are taken from the top stack frame.
          String err="Error in: "+ getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+", line: "+e.getStackTrace()[0].getLineNumber();
          System.err.println(err);
          new ErrorProtokoll(err,db);

      }
      return w;
  }
}
