/*
 * Turns every mouse event on the pane into a call to the login pane's static handlePaneClick; the
 * event itself is dropped.
 */
package com.jalnenix.menu.login;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class ClassGridPaneLoginPaneMouseHandler
  implements EventHandler<MouseEvent> {
  final ClassGridPaneLogin login;

  ClassGridPaneLoginPaneMouseHandler(ClassGridPaneLogin login) {
    this.login = login;
  }

  public void handle(MouseEvent event) {
    ClassGridPaneLogin.handlePaneClick(login);
  }
}
