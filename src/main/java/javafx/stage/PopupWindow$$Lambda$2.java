package javafx.stage;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Forwards focus changes to the window's owner-focus handler, casting both values to Boolean, so
 * non-Boolean values throw.
 */
final class PopupWindow$$Lambda$2 implements ChangeListener {
    private final PopupWindow window;

    private PopupWindow$$Lambda$2(PopupWindow window) {
        this.window = window;
    }

    private static ChangeListener get$Lambda(PopupWindow window) {
        return new PopupWindow$$Lambda$2(window);
    }

    /**
     * Each call creates a new listener instance for the given window.
     */
    public static ChangeListener lambdaFactory$(PopupWindow window) {
        return new PopupWindow$$Lambda$2(window);
    }

    public void changed(ObservableValue observableValue, Object obj, Object obj2) {
        this.window._lambda$bindOwnerFocusedProperty$268(observableValue, (Boolean) obj, (Boolean) obj2);
    }
}
