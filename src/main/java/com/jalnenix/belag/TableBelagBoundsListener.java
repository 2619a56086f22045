/*
 * Resizes the owner's table whenever the watched number changes, ignoring the old and new values.
 * The minimum height becomes the screen's visual height minus a configured margin. The width
 * becomes the full visual width, which the columns split through their bindings.
 */
package com.jalnenix.belag;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Rectangle2D;
import javafx.stage.Screen;

import model.Config;

class TableBelagBoundsListener implements ChangeListener<Number>{
	 
    final TableBelagVC owner;

    TableBelagBoundsListener(TableBelagVC owner){
        this.owner = owner;
    }

    @Override
    public void changed(
            ObservableValue<? extends Number> observable,
            Number oldValue, Number newValue) {
    	Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
    	
    	owner.view.table.setStyle("-fx-min-height: "+(visualBounds.getHeight()- Config.getMinusTableViewHoch())+"px");
    	
    	owner.view.setTableColsWidth(visualBounds.getWidth());
 
    }

}
