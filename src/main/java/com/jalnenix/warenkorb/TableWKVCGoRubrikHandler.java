/*
 * Wraps a TableWKVC as a raw JavaFX EventHandler whose events go to goRubrik. Instances come only
 * from create.
 */
package com.jalnenix.warenkorb;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class TableWKVCGoRubrikHandler implements EventHandler {

  private final TableWKVC table;

  private TableWKVCGoRubrikHandler(TableWKVC paramTable) {
    this.table = paramTable;
  }

  private static EventHandler newInstance(final TableWKVC table) {
    return new TableWKVCGoRubrikHandler(table);
  }

  public static EventHandler create(final TableWKVC table) {
    return newInstance(table);
  }

  @Override
  public void handle(Event event) {
    // A non-ActionEvent throws ClassCastException before goRubrik runs.
    table.goRubrik((ActionEvent) event);
  }

}
