package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Forwards the password field's action events to the static handlePasswordAction of the wrapped
 * login handler; the cast requires an ActionEvent.
 */
final class ClassGridPaneLoginLoginHandlerThird
  implements EventHandler {
  private final ClassGridPaneLoginLoginHandler loginHandler;

  private ClassGridPaneLoginLoginHandlerThird(ClassGridPaneLoginLoginHandler loginHandler) {
    this.loginHandler = loginHandler;
  }
  private static EventHandler newInstance(ClassGridPaneLoginLoginHandler loginHandler) {
    return new ClassGridPaneLoginLoginHandlerThird(loginHandler);
  }
  public static EventHandler create(ClassGridPaneLoginLoginHandler loginHandler) {
    return newInstance(loginHandler);
  }
  public void handle(Event event) {
    ClassGridPaneLoginLoginHandler.handlePasswordAction(loginHandler, (ActionEvent)event);
  }
}
