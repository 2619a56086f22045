package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

/**
 * Forwards key events to onKeyPressed; register it only for KeyEvent types, since the event is
 * cast.
 */
final class ClassGridPaneLoginKeyHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginKeyHandler(ClassGridPaneLogin paramClassGridPaneLogin) {
    login = paramClassGridPaneLogin;
  }
  private static EventHandler newInstance(ClassGridPaneLogin paramClassGridPaneLogin) {
    return new ClassGridPaneLoginKeyHandler(paramClassGridPaneLogin);
  }
  public static EventHandler create(ClassGridPaneLogin paramClassGridPaneLogin) {
    return newInstance(paramClassGridPaneLogin);
  }
  public void handle(Event paramEvent) {
    login.onKeyPressed((KeyEvent)paramEvent);
  }
}
