/*
 * Wraps a TableWKVC as a raw JavaFX EventHandler whose events go to onWorking. Instances come only
 * from create.
 */
package com.jalnenix.warenkorb;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

final class TableWKVCWorkingHandler implements EventHandler {

  private final TableWKVC table;

  private TableWKVCWorkingHandler(TableWKVC paramTable) {
    this.table = paramTable;
  }

  private static EventHandler newInstance(final TableWKVC table) {
    return new TableWKVCWorkingHandler(table);
  }

  public static EventHandler create(final TableWKVC table) {
    return newInstance(table);
  }

  @Override
  public void handle(Event event) {
    // Unlike its sibling handlers, this one casts to MouseEvent, so an ActionEvent here throws
    // ClassCastException.
    table.onWorking((MouseEvent) event);
  }

}
