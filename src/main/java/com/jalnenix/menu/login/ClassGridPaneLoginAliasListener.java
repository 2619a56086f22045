package com.jalnenix.menu.login;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Raw ChangeListener that forwards alias changes; the casts assume an observable whose old and new
 * values are Strings.
 */
final class ClassGridPaneLoginAliasListener
  implements ChangeListener {
  private final ClassGridPaneLogin login;

  private ClassGridPaneLoginAliasListener(ClassGridPaneLogin paramClassGridPaneLogin) {
    login = paramClassGridPaneLogin;
  }
  private static ChangeListener newInstance(ClassGridPaneLogin paramClassGridPaneLogin) {
    return new ClassGridPaneLoginAliasListener(paramClassGridPaneLogin);
  }
  public static ChangeListener create(ClassGridPaneLogin paramClassGridPaneLogin) {
    return newInstance(paramClassGridPaneLogin);
  }
  public void changed(ObservableValue paramObservableValue, Object paramObject1, Object paramObject2) {
    // Both values are cast to String; a null value passes the cast, a non-String value throws
    // ClassCastException.
    login.onAliasChanged(paramObservableValue, (String)paramObject1, (String)paramObject2);
  }
}
