/*
 * Adapts a raw JavaFX EventHandler to the onSelectAction callback of a
 * TableWKVC.tableViewSelectEventHandler. The create method wraps the target, and handle forwards
 * each event to it.
 */
package com.jalnenix.warenkorb;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class TableViewSelectActionHandler implements EventHandler {

  private final TableWKVC.tableViewSelectEventHandler handler;

  private TableViewSelectActionHandler(TableWKVC.tableViewSelectEventHandler handler) {
    this.handler = handler;
  }

  private static EventHandler newInstance(final TableWKVC.tableViewSelectEventHandler target) {
    return new TableViewSelectActionHandler(target);
  }

  public static EventHandler create(TableWKVC.tableViewSelectEventHandler target) {
    return newInstance(target);
  }

  @Override
  public void handle(Event event) {
    // The raw EventHandler accepts any Event, so an event that is not an ActionEvent fails here
    // with a ClassCastException.
    handler.onSelectAction((ActionEvent) event);

  }

}
