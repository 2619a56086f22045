/*
 * On a mouse event, while the table allows a toast, shows a loading toast and schedules
 * table.callbackPay one second later.
 */
package com.jalnenix.warenkorb;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

class TableWKVCPayHandler implements EventHandler<MouseEvent> {

  final TableWKVC table;

  TableWKVCPayHandler(final TableWKVC table) {
    this.table = table;
  }

  @Override
  public void handle(MouseEvent mouseEvent) {
    if (TableWKVC.isToastAllowed(table)) {
      TableWKVC.setToast(table, new ClassPopupToast(TableWKVC.getBean(table), TableWKVC.getBean(table).getPrimaryStage(), TableWKVC.getParentView(table).scene, null, "Seite wird geladen"));
      // Clearing the flag before the Timeline fires blocks repeat clicks during the delay. This
      // handler never re-enables it.
      TableWKVC.setToastAllowed(table, false);
      new Timeline(new KeyFrame(Duration.millis(1000), event -> {
        table.callbackPay();
      })).play();
    }
  }

}
