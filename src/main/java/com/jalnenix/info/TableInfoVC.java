/*
 * Controller that creates a Stage and a TableInfo view, then shows the view and keeps its two
 * columns sized to the window width. Its data field refers to the same list the view's table
 * displays.
 */
package com.jalnenix.info;

import com.jalnenix.content.Content;
import com.jalnenix.menu.MenueUser;

import javafx.collections.ObservableList;
import javafx.geometry.Rectangle2D;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.Config;
import model.DataBean;

public class TableInfoVC {
	
	private MenueUser checkMenue = null;
	 
	 private TableInfoVC RVC;
	 
	private Stage stage;

	private TableInfo view;
	public ObservableList<Content> data;
  
	public TableInfoVC() {
		RVC = this;
		stage = new Stage();
		view = new TableInfo(RVC);
		data = 	view.data;
		 
	}
	public TableInfoVC(DataBean dataBean) {
		
	}
	public void show() {
		view.show(stage);
		Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
		setTableColsWidth(visualBounds.getWidth());

		// re-apply table height and column widths when the window width changes
		view.scene.widthProperty().addListener((value, oldValue, newValue) -> {
			Rectangle2D visualBounds1 = Screen.getPrimary().getVisualBounds();
			view.table.setStyle("-fx-min-height: " + (visualBounds1.getHeight() - Config.getMinusTableViewHoch()) + "px");
			setTableColsWidth(newValue.doubleValue());
		});
	}

	public void setTableColsWidth(double w) {
		// Splits w 90/10 and pins min and max to each share, e.g. w 1200 gives 1080 and 120.
		double breiteInfo = w * 0.9;
		double breiteIcon = w * 0.1;
		System.out.println("w " + w);
		view.titleCol.setMaxWidth(breiteInfo);
		view.titleCol.setMinWidth(breiteInfo);
		view.titleColIcon.setMaxWidth(breiteIcon);
		view.titleColIcon.setMinWidth(breiteIcon);
	}
  
}
