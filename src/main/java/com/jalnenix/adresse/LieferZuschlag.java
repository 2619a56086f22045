/*
 * Holds one delivery zone: place, postcode, surcharge and minimum order value, set only in the
 * constructor and read through getters.
 */
package com.jalnenix.adresse;

public class LieferZuschlag {
	
	private String ort;
	private String plz;
	private float  zuschlag;
	private float mindestwert;
	
	

	public LieferZuschlag(String ort, String plz, float zuschlag, float mindest) {
		this.ort = ort;
		this.plz = plz;
		this.zuschlag = zuschlag;
		this.mindestwert = mindest;
	}
	
	public String getOrt() { return ort;}
	public String getPlz() { return plz; }
	public float getZuschlag() { return zuschlag; }
	public float getMindestwert() { return mindestwert; }
	
	

}
