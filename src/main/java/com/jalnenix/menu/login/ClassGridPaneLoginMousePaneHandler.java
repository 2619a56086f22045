package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Adapts a raw EventHandler to the login pane's onMouseClicked; register it only for mouse events
 * or the cast fails.
 */
final class ClassGridPaneLoginMousePaneHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginMousePaneHandler(ClassGridPaneLogin paramClassGridPaneLogin) {
    login = paramClassGridPaneLogin;
  }
  private static EventHandler newInstance(ClassGridPaneLogin paramClassGridPaneLogin) {
    return new ClassGridPaneLoginMousePaneHandler(paramClassGridPaneLogin);
  }
  public static EventHandler create(ClassGridPaneLogin paramClassGridPaneLogin) {
    return newInstance(paramClassGridPaneLogin);
  }
  public void handle(Event paramEvent) {
    // The cast to MouseEvent throws ClassCastException for other event types.
    login.onMouseClicked((MouseEvent)paramEvent);
  }
}
