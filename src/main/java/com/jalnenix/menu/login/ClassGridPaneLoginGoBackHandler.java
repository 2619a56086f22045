/*
 * Adapts a raw EventHandler to the login pane's onGoBack, casting each event to ActionEvent, so it
 * suits only sources that fire action events. Instances come only from create.
 */
package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class ClassGridPaneLoginGoBackHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginGoBackHandler(ClassGridPaneLogin login) {
    this.login = login;
  }
  private static EventHandler newInstance(ClassGridPaneLogin login) {
    return new ClassGridPaneLoginGoBackHandler(login);
  }
  public static EventHandler create(ClassGridPaneLogin login) {
    return newInstance(login);
  }
  public void handle(Event event) {
    login.onGoBack((ActionEvent)event);
  }
}
