/*
 * Adapts a ChangeListener to TableAdresseVC: each change to the observed value is passed, with its
 * old and new values, to _lambda$new$8 on the instance stored in arg$1.
 */
package com.jalnenix.adresse;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class TableAdresseVC$$Lambda$6 implements ChangeListener {
    private final TableAdresseVC arg$1;

    private TableAdresseVC$$Lambda$6(TableAdresseVC tableAdresseVC) {
        this.arg$1 = tableAdresseVC;
    }

    private static ChangeListener get$Lambda(TableAdresseVC tableAdresseVC) {
        return new TableAdresseVC$$Lambda$6(tableAdresseVC);
    }

    public static ChangeListener lambdaFactory$(TableAdresseVC tableAdresseVC) {
        return new TableAdresseVC$$Lambda$6(tableAdresseVC);
    }

    @Override
    public void changed(ObservableValue observableValue, Object obj, Object obj2) {
        // Both values are cast to String, so this listener must observe a String-valued property,
        // or a ClassCastException is thrown here.
        this.arg$1._lambda$new$8(observableValue, (String) obj, (String) obj2);
    }
}
