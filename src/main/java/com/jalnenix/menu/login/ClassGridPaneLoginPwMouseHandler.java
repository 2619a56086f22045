package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Forwards mouse events on the password field to onPwMouseClicked; valid only for mouse event
 * types.
 */
final class ClassGridPaneLoginPwMouseHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginPwMouseHandler(ClassGridPaneLogin paramClassGridPaneLogin) {
    login = paramClassGridPaneLogin;
  }
  private static EventHandler newInstance(ClassGridPaneLogin paramClassGridPaneLogin) {
    return new ClassGridPaneLoginPwMouseHandler(paramClassGridPaneLogin);
  }
  public static EventHandler create(ClassGridPaneLogin paramClassGridPaneLogin) {
    return newInstance(paramClassGridPaneLogin);
  }
  public void handle(Event paramEvent) {
    login.onPwMouseClicked((MouseEvent)paramEvent);
  }
}
