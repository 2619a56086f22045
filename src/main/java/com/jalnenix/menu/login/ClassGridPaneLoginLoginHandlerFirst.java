package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Forwards the alias field's action events to the static handleAliasAction of the wrapped login
 * handler; the cast requires an ActionEvent.
 */
final class ClassGridPaneLoginLoginHandlerFirst
  implements EventHandler {
  private final ClassGridPaneLoginLoginHandler loginHandler;

  private ClassGridPaneLoginLoginHandlerFirst(ClassGridPaneLoginLoginHandler loginHandler) {
    this.loginHandler = loginHandler;
  }
  private static EventHandler newInstance(ClassGridPaneLoginLoginHandler loginHandler) {
    return new ClassGridPaneLoginLoginHandlerFirst(loginHandler);
  }
  public static EventHandler create(ClassGridPaneLoginLoginHandler loginHandler) {
    return newInstance(loginHandler);
  }
  public void handle(Event event) {
    ClassGridPaneLoginLoginHandler.handleAliasAction(loginHandler, (ActionEvent)event);
  }
}
