/*
 * Reacts to a mouse event by showing a loading toast and, one second later, calling
 * table.callbackAdress. It does this only when the bean's lieferArt is not "Abholung" and the
 * table still allows a toast.
 */
package com.jalnenix.warenkorb;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

class TableWKVCAdressHandler implements EventHandler<MouseEvent> {

  final TableWKVC table;

  TableWKVCAdressHandler(final TableWKVC table) {
    this.table = table;
  }

  @Override
  public void handle(MouseEvent mouseEvent) {
    // nur wenn lieferart nicht abholung
    if (!TableWKVC.getBean(table).lieferArt.equals("Abholung")) {
      if (TableWKVC.isToastAllowed(table)) {
        TableWKVC.setToast(table, new ClassPopupToast(TableWKVC.getBean(table), TableWKVC.getBean(table).getPrimaryStage(), TableWKVC.getParentView(table).scene, null, "Seite wird geladen"));
        // The flag is cleared before the delay starts, so further clicks do nothing. This handler
        // never sets the flag back.
        TableWKVC.setToastAllowed(table, false);
        new Timeline(new KeyFrame(Duration.millis(1000), event -> {
          table.callbackAdress();
        })).play();
      }
    }
  }

}
