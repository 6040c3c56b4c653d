/*
 * Unlike AppCompat's class, this is not a View.
 */
package androidx.appcompat.widget;

import app.wrapper.MultiplexAdapter;

/**
 * Stand-in for AppCompat's ActionMenuView, whose item callback and presenter the released class keeps
 * private: the presenter holds the overflow popup.
 */
public class ActionMenuView {
    public MultiplexAdapter onMenuItemClickListener;
    public Presenter presenter;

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
