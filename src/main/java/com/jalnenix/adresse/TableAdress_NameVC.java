/*
 * Creates the delivery-name view from the shared DataBean and shows it on the DataBean's primary
 * stage when show is called.
 */
package com.jalnenix.adresse;

import model.DataBean;

public class TableAdress_NameVC {
	
	 private DataBean dataBean;
	 private TableAdress_Name view;
	
	public TableAdress_NameVC(DataBean dataBean) {
		
		
		this.dataBean = dataBean;
		view = new TableAdress_Name(dataBean);
		
	}
	
	public void show() {
		view.show(dataBean.getPrimaryStage());
	}

}
