/*
 * Adapts a raw EventHandler to the login pane's onGoMenu, casting each event to ActionEvent, so it
 * suits only sources that fire action events. Instances come only from create.
 */
package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class ClassGridPaneLoginGoMenuHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginGoMenuHandler(ClassGridPaneLogin login) {
    this.login = login;
  }
  private static EventHandler newInstance(ClassGridPaneLogin login) {
    return new ClassGridPaneLoginGoMenuHandler(login);
  }
  public static EventHandler create(ClassGridPaneLogin login) {
    return newInstance(login);
  }
  public void handle(Event event) {
    login.onGoMenu((ActionEvent)event);
  }
}
