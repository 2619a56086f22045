package com.jalnenix.menu;

import com.jalnenix.Jalnenix;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import model.DataBean;

/**
 * Carries the values a menu dialog needs. Which of TRVC, WKVC or application is set depends on the
 * constructor used; the other two stay null.
 */
public class ClassParameterMenueUser 
{
	/**
	 * Result code set before ClassGridPaneAnmeldungVersuche is created. It is 0 until setAktion is
	 * called.
	 */
	private int aktion;
	private TableRubrikVC TRVC = null;
	private TableWKVC WKVC = null;
	private Jalnenix application = null;
	private String email1 = ""; 
	private String email2 = "";
	private DataBean db;
	private String ru;
	private String ruAnz;
	
	/**
	 * Leaves TRVC and WKVC null, so getTRVC and getWKVC return null for this instance.
	 */
	public ClassParameterMenueUser(DataBean db, String ru, String ruAnz, Jalnenix application)
	{
		this.db = db;
		this.ru = ru;
		this.ruAnz = ruAnz;
		this.application = application;
		
	}
	
	/**
	 * Leaves application and WKVC null.
	 */
	public ClassParameterMenueUser(DataBean db, String ru, String ruAnz, TableRubrikVC TRVC)
	{
		this.db = db;
		this.ru = ru;
		this.ruAnz = ruAnz;
		this.TRVC = TRVC;
		
	}
	
	/**
	 * Leaves application and TRVC null.
	 */
	public ClassParameterMenueUser(DataBean db, String ru, String ruAnz, TableWKVC WKVC)
	{
		this.db = db;
		this.ru = ru;
		this.ruAnz = ruAnz;
		this.WKVC = WKVC;
	}

	/**
	 * @return the db
	 */
	public DataBean getDb() {
		return db;
	}

	/**
	 * @return the ru
	 */
	public String getRu() {
		return ru;
	}

	/**
	 * @return the ruAnz
	 */
	public String getRuAnz() {
		return ruAnz;
	}

	/**
	 * @return the tRVC
	 */
	public TableRubrikVC getTRVC() {
		return TRVC;
	}

	/**
	 * @return the wKVC
	 */
	public TableWKVC getWKVC() {
		return WKVC;
	}


	public void setEmail1(String email1)
	{
		this.email1 = email1;	
	}
	
	
	public void setEmail2(String email2)
	{
	this.email2 = email2;	
	}
	
	
	public String getEmail1()
	{
	return this.email1;
	}
	
	
	public String getEmail2()
	{
		return this.email2;
	}
	
	
	public void setAktion(int value)
	{
	this.aktion = value;	
	}
	
	
	public int getAktion()
	{
		return this.aktion;
	}


	/**
	 * ClassGridPaneAnmeldung$3 calls this so the updated bean is passed along with the success
	 * code 1.
	 */
	public void setDb(DataBean db) {
		this.db = db;
	}

}
