package com.jalnenix.menu.login;

import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

/**
 * Typed key handler for the alias field that clears the placeholder on first input and mirrors the
 * typed text into the bean.
 */
class ClassGridPaneLoginAliasKeyHandler
  implements EventHandler<KeyEvent> {
  final ClassGridPaneLogin login;

  ClassGridPaneLoginAliasKeyHandler(ClassGridPaneLogin paramClassGridPaneLogin) {
    login = paramClassGridPaneLogin;
  }

  public void handle(KeyEvent paramKeyEvent) {
    KeyEvent localKeyEvent = paramKeyEvent;
    String str = localKeyEvent.getText();

    System.out.println("anzeige " + login.alias.getText().trim() + " key  " + localKeyEvent.getText());

    // clear the placeholder text on first input
    if (login.alias.getText().trim().indexOf("6 stellige ZugangsID") > -1) {
      // Clearing here means the key's own text is appended below, so the bean holds just the typed
      // character.
      login.alias.setText("");
      // Resets the text colour from placeholder styling to normal input.
      login.alias.setStyle("-fx-text-fill: #000");
    }

    // The bean value is the field text plus the key text because the field has not yet been
    // updated when the handler runs. Control keys with empty text add nothing.
    ClassGridPaneLogin.getBean(login).login_alias  = login.alias.getText() + str;
  }
}
