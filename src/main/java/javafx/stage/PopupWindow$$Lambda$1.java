package javafx.stage;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Forwards value changes to the window, casting old and new values to Boolean; any other value
 * type throws ClassCastException.
 */
final class PopupWindow$$Lambda$1 implements ChangeListener {
    private final PopupWindow window;

    private PopupWindow$$Lambda$1(PopupWindow window) {
        this.window = window;
    }

    private static ChangeListener get$Lambda(PopupWindow window) {
        return new PopupWindow$$Lambda$1(window);
    }

    /**
     * Returns a fresh listener on each call, bound to the given window.
     */
    public static ChangeListener lambdaFactory$(PopupWindow window) {
        return new PopupWindow$$Lambda$1(window);
    }

    public void changed(ObservableValue observableValue, Object obj, Object obj2) {
        this.window._lambda$new$267(observableValue, (Boolean) obj, (Boolean) obj2);
    }
}
