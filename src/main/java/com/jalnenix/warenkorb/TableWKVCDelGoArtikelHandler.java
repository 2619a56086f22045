/*
 * Wraps a TableWKVC as a raw JavaFX EventHandler whose events go to delGoArtikel. Instances come
 * only from create.
 */
package com.jalnenix.warenkorb;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class TableWKVCDelGoArtikelHandler implements EventHandler {

  private final TableWKVC table;

  private TableWKVCDelGoArtikelHandler(TableWKVC paramTable) {
    this.table = paramTable;
  }

  private static EventHandler newInstance(final TableWKVC table) {
    return new TableWKVCDelGoArtikelHandler(table);
  }

  public static EventHandler create(final TableWKVC table) {
    return newInstance(table);
  }

  @Override
  public void handle(Event event) {
    // A non-ActionEvent throws ClassCastException before delGoArtikel runs.
    table.delGoArtikel((ActionEvent) event);
  }

}
