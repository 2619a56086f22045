package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Forwards mouse events to the static handleMouse of the wrapped login handler.
 */
final class ClassGridPaneLoginLoginHandlerSecond
  implements EventHandler {
  private final ClassGridPaneLoginLoginHandler loginHandler;

  private ClassGridPaneLoginLoginHandlerSecond(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    loginHandler = paramClassGridPaneLoginLoginHandler;
  }
  private static EventHandler newInstance(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    return new ClassGridPaneLoginLoginHandlerSecond(paramClassGridPaneLoginLoginHandler);
  }
  public static EventHandler create(ClassGridPaneLoginLoginHandler paramClassGridPaneLoginLoginHandler) {
    return newInstance(paramClassGridPaneLoginLoginHandler);
  }
  public void handle(Event paramEvent) {
    ClassGridPaneLoginLoginHandler.handleMouse(loginHandler, (MouseEvent)paramEvent);
  }
}
