package androidx.appcompat.widget;

import app.wrapper.MultiplexAdapter;

/**
 * Stand-in for AppCompat's ActionMenuView as the shrinker left it (members l0, k0), which no served
 * release has under these names: its item callback and its presenter with the overflow popup.
 */
public class ActionMenuView {
    public MultiplexAdapter l0;
    public Presenter k0;

    public static class Presenter {
        public OverflowPopup overflowPopup;
    }

    public static class OverflowPopup {
        public boolean showing;

        public boolean isShowing() {
            return showing;
        }
    }
}
