package com.jalnenix.menu.login;

import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

/**
 * Key handler for the alias field that clears the placeholder on first input and mirrors the
 * field's text into the bean.
 */
class ClassGridPaneLoginAliasKeyHandler
  implements EventHandler<KeyEvent> {
  final ClassGridPaneLogin login;

  ClassGridPaneLoginAliasKeyHandler(ClassGridPaneLogin login) {
    this.login = login;
  }

  public void handle(KeyEvent event) {
    System.out.println("anzeige " + login.alias.getText().trim() + " key  " + event.getText());

    // clear the placeholder text on first input
    if (login.alias.getText().trim().indexOf("6 stellige ZugangsID") > -1) {
      // Cleared before the key reaches the field, so the field holds just the typed character.
      login.alias.setText("");
      // Resets the text colour from placeholder styling to normal input.
      login.alias.setStyle("-fx-text-fill: #000");
    }

    // The bean value is the field's text; a typed character reaches it through onAliasChanged
    // once the field holds it, while deletions are already in the field when this handler runs.
    ClassGridPaneLogin.getBean(login).login_alias  = login.alias.getText().trim();
  }
}
