/*
 * Stores a chosen topping with an int count and a float unit price, so the controller can sum the
 * counts for the header and multiply them into the basket price.
 */
package com.jalnenix.belag;

public class BelagAblage {
    private String belag;
    private int    anzahl;
    private float  preis;

    public String getBelag() {
        return belag;
    }

    public int getAnzahl() {
        return anzahl;
    }

    public void setAnzahl(int anz) {
    this.anzahl=anz;
    }

    public float getPreis() {
        return preis;
    }

    public BelagAblage(String belagName, int anzahl, float preis) {
    	this.belag = belagName;
        this.anzahl = anzahl;
        this.preis = preis;
    }
}
