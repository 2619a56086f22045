package com.jalnenix.umlaute_toast;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Raw EventHandler that forwards an action event to the static onAction of the popup it was
 * created for; the event must be an ActionEvent.
 */
final class SetPopupActionHandler implements EventHandler {

  private final ClassUmlauteToast.setPopup popup;

  private SetPopupActionHandler(ClassUmlauteToast.setPopup paramPopup) {
    this.popup = paramPopup;
  }

  private static EventHandler newInstance(final ClassUmlauteToast.setPopup popup) {
    return new SetPopupActionHandler(popup);
  }

  public static EventHandler create(final ClassUmlauteToast.setPopup popup) {
    return newInstance(popup);
  }

  @Override
  public void handle(Event event) {
    // Any other event type throws ClassCastException here.
    ClassUmlauteToast.setPopup.onAction(popup, (ActionEvent) event);

  }

}
