/*
 * Forwards each change of an observed value to the login pane's onAliasChanged, casting the old
 * and new values to String. Instances are made only through create.
 */
package com.jalnenix.menu.login;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class ClassGridPaneLoginAliasListener
  implements ChangeListener {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginAliasListener(ClassGridPaneLogin login) {
    this.login = login;
  }
  private static ChangeListener newInstance(ClassGridPaneLogin login) {
    return new ClassGridPaneLoginAliasListener(login);
  }
  public static ChangeListener create(ClassGridPaneLogin login) {
    return newInstance(login);
  }
  /**
   * Both values must be Strings or null, or the cast throws ClassCastException.
   */
  public void changed(ObservableValue observable, Object oldValue, Object newValue) {
    login.onAliasChanged(observable, (String)oldValue, (String)newValue);
  }
}
