/*
 * Passes each event to the login pane's onPwMouseClicked after casting it to MouseEvent; any other
 * event type throws ClassCastException on delivery. Instances are made only through create.
 */
package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

final class ClassGridPaneLoginPwMouseHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginPwMouseHandler(ClassGridPaneLogin login) {
    this.login = login;
  }
  private static EventHandler newInstance(ClassGridPaneLogin login) {
    return new ClassGridPaneLoginPwMouseHandler(login);
  }
  public static EventHandler create(ClassGridPaneLogin login) {
    return newInstance(login);
  }
  public void handle(Event event) {
    login.onPwMouseClicked((MouseEvent)event);
  }
}
