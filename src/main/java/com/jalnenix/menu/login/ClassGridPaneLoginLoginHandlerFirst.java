package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Forwards action events to the static handleFirstAction of the wrapped login handler; the cast
 * requires an ActionEvent.
 */
final class ClassGridPaneLoginLoginHandlerFirst
  implements EventHandler {
  private final ClassGridPaneLoginLoginHandler loginHandler;

  private ClassGridPaneLoginLoginHandlerFirst(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    loginHandler = paramClassGridPaneLoginLoginHandler;
  }
  private static EventHandler newInstance(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    return new ClassGridPaneLoginLoginHandlerFirst(paramClassGridPaneLoginLoginHandler);
  }
  public static EventHandler create(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    return newInstance(paramClassGridPaneLoginLoginHandler);
  }
  public void handle(Event paramEvent) {
    ClassGridPaneLoginLoginHandler.handleFirstAction(loginHandler, (ActionEvent)paramEvent);
  }
}
