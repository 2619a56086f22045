/*
 * Holds an article's name, content, author and a price string that is formatted once, in the
 * constructor. The getters then return that price with " EUR" added, with its decimal separator
 * turned into a point, or as it is.
 */
package com.jalnenix.artikel;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.layout.StackPane;

public class Artikel {
  private StackPane title;

  private String artikel;

  private String inhalt;

  private String preis;

  private SimpleStringProperty author = new SimpleStringProperty();

  private String icon;

  public Artikel() {
  }

  public Artikel(final String artikelName, final String autorName, final String inhaltText, final String preisText) {
    artikel = artikelName;
    inhalt = inhaltText;
    // The price is rounded to two decimals using the default locale, so "3.5" becomes "3.50" or
    // "3,50"; text that is not a number throws NumberFormatException.
    preis = String.format("%.2f", Float.valueOf(preisText));
    author = new SimpleStringProperty(autorName);
    icon = "\uf07a";
  }

  public String getWk() {
    return icon;
  }

  public StackPane getTitle() {
    return title;
  }

  public String getAuthor() {
    // After the no-argument constructor, author is empty until setAuthor.
    return author.get();
  }

  /**
   *
   * @return With comma.
   */
  public String getPreis() {
    return preis + " EUR";
  }

  /**
   * @return With point.
   */
  public String getPreisPoint() {
    // Splitting on the comma turns "3,50" into "3" and "50", which are joined back as "3.50"; a
    // price with no comma is returned unchanged.
    final String[] ar = preis.split(",");
    String s;
    if (ar.length > 1) {
      s = ar[0] + "." + ar[1];
    }
    else {
      s = preis;
    }
    return s;
  }

  /**
   * @return Without €.
   */
  public String getPreisOEuro() {
    return preis;
  }

  public String getInhalt() {
    return inhalt;
  }

  public void setAuthor(final String autor) {
    author.set(autor);
  }
}
