/*
 * Wraps a TableWKVCActionHandler as a raw JavaFX EventHandler. Instances come only from create,
 * because the constructor is private.
 */
package com.jalnenix.warenkorb;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class TableWKVCActionHandlerDelegate implements EventHandler {

  private final TableWKVCActionHandler target;

  private TableWKVCActionHandlerDelegate(TableWKVCActionHandler paramTarget) {
    this.target = paramTarget;
  }

  private static EventHandler newInstance(final TableWKVCActionHandler target) {
    return new TableWKVCActionHandlerDelegate(target);
  }

  public static EventHandler create(final TableWKVCActionHandler target) {
    return newInstance(target);
  }

  @Override
  public void handle(Event event) {
    // The stored target is passed to the static onAction rather than to an instance call. Any
    // event that is not an ActionEvent fails the cast.
    TableWKVCActionHandler.onAction(target, (ActionEvent) event);

  }

}
