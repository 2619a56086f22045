package com.jalnenix.menu.login;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Forwards action events to onGoBack; the cast requires an ActionEvent.
 */
final class ClassGridPaneLoginGoBackHandler
  implements EventHandler {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginGoBackHandler(ClassGridPaneLogin paramClassGridPaneLogin) {
    login = paramClassGridPaneLogin;
  }
  private static EventHandler newInstance(ClassGridPaneLogin paramClassGridPaneLogin) {
    return new ClassGridPaneLoginGoBackHandler(paramClassGridPaneLogin);
  }
  public static EventHandler create(ClassGridPaneLogin paramClassGridPaneLogin) {
    return newInstance(paramClassGridPaneLogin);
  }
  public void handle(Event paramEvent) {
    login.onGoBack((ActionEvent)paramEvent);
  }
}
