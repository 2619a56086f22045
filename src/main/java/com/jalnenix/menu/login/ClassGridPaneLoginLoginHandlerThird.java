package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Despite its name, this forwards to handleSecondAction; the cast requires an ActionEvent.
 */
final class ClassGridPaneLoginLoginHandlerThird
  implements EventHandler {
  private final ClassGridPaneLoginLoginHandler loginHandler;

  private ClassGridPaneLoginLoginHandlerThird(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    loginHandler = paramClassGridPaneLoginLoginHandler;
  }
  private static EventHandler newInstance(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    return new ClassGridPaneLoginLoginHandlerThird(paramClassGridPaneLoginLoginHandler);
  }
  public static EventHandler create(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    return newInstance(paramClassGridPaneLoginLoginHandler);
  }
  public void handle(Event paramEvent) {
    ClassGridPaneLoginLoginHandler.handleSecondAction(loginHandler, (ActionEvent)paramEvent);
  }
}
