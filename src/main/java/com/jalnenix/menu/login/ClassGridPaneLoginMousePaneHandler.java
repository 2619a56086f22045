/*
 * Passes each event to the login pane's onMouseClicked after casting it to MouseEvent; any other
 * event type throws ClassCastException on delivery. Instances come only from create.
 */
package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

final class ClassGridPaneLoginMousePaneHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginMousePaneHandler(ClassGridPaneLogin login) {
    this.login = login;
  }
  private static EventHandler newInstance(ClassGridPaneLogin login) {
    return new ClassGridPaneLoginMousePaneHandler(login);
  }
  public static EventHandler create(ClassGridPaneLogin login) {
    return newInstance(login);
  }
  public void handle(Event event) {
    login.onMouseClicked((MouseEvent)event);
  }
}
