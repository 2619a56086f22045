/*
 * Adapts a raw EventHandler to the login pane's onKeyPressed, casting each event to KeyEvent, so
 * it suits only sources that fire key events. Instances come only from create.
 */
package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

final class ClassGridPaneLoginKeyHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginKeyHandler(ClassGridPaneLogin login) {
    this.login = login;
  }
  private static EventHandler newInstance(ClassGridPaneLogin login) {
    return new ClassGridPaneLoginKeyHandler(login);
  }
  public static EventHandler create(ClassGridPaneLogin login) {
    return newInstance(login);
  }
  public void handle(Event event) {
    login.onKeyPressed((KeyEvent)event);
  }
}
