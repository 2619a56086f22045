/*
 * Holds one topping row for the selection table. It keeps the name, a quantity string that starts
 * at "0" and is edited in the table, and a price stored as two-decimal text in the default
 * locale's format.
 */
package com.jalnenix.belag;

public class Belag {
    private String belag;
    private String preis;
    private String anzahl="0"; 

    public Belag(String belagName, float preis) {
    	this.belag = belagName;
        this.preis = String.format("%.2f", preis);
        
    }
    
    public String getPreisOhneEuro() {
    	return preis;
    }
    
    public void setPreis(float preis) {
    	this.preis = String.format("%.2f", preis);
    
    }

    public String getAnzahl() {
        return anzahl;
     }

     public void setAnzahl(String anzahl) {
        this.anzahl = anzahl;
    }

    public String getBelag() {
        return belag;
    }

    public String getPreis() {
        return preis+" EUR";
    }
    
    public String getPreisPoint() {
    	
    	// Swaps a locale comma for a dot so Float.valueOf can parse the price, e.g. "1,50" becomes
    	// "1.50"; text without a comma is returned unchanged.
    	String[] ar = preis.split(",");
    	String preisMPoint = "";
    	
    	if (ar.length>1){
    		preisMPoint = ar[0]+"."+ar[1];
    	}else {
    	    preisMPoint = preis;
    		
    	}
    	
    	return preisMPoint;
    	
    }

    
}
