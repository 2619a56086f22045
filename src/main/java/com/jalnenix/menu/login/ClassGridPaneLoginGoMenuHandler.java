package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Forwards action events to onGoMenu; the cast requires an ActionEvent source such as a button.
 */
final class ClassGridPaneLoginGoMenuHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginGoMenuHandler(ClassGridPaneLogin paramClassGridPaneLogin) {
    login = paramClassGridPaneLogin;
  }
  private static EventHandler newInstance(ClassGridPaneLogin paramClassGridPaneLogin) {
    return new ClassGridPaneLoginGoMenuHandler(paramClassGridPaneLogin);
  }
  public static EventHandler create(ClassGridPaneLogin paramClassGridPaneLogin) {
    return newInstance(paramClassGridPaneLogin);
  }
  public void handle(Event paramEvent) {
    login.onGoMenu((ActionEvent)paramEvent);
  }
}
