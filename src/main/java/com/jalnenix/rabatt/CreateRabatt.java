/*
 * Appends a fixed ClassRabatt to the bean's dataRabatt list when constructed and again on each
 * update call.
 */
package com.jalnenix.rabatt;

import model.DataBean;

public class CreateRabatt {

	DataBean db;
	
	public CreateRabatt(DataBean db) {
		this.db = db;
		berechneRabatt();
	}
	
	public void update(){
		berechneRabatt();
	}
	
	private void berechneRabatt(){
		db.dataRabatt.add(new ClassRabatt("tt", 0, 3.44f));
	}
	
}
