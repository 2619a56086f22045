/*
 * Carries the bean, alias and password that ClassGridPaneLoginCheck reads through the getters; the
 * constructor stores them without any check.
 */
package com.jalnenix.menu.login;

import model.DataBean;

public class ClassGridPaneLoginParameter {
	
	private DataBean db;
	private String alias;
	private String pw;
	
	// Getter Methods 
	
	public DataBean getDb() {
		return db;
	}

	public String getAlias() {
		return alias;
	}

	public String getPw() {
		return pw;
	}
  
	public ClassGridPaneLoginParameter(DataBean db, String alias, String pw) {
		super();
		this.db = db;
		this.alias = alias;
		this.pw = pw;
	}
}
