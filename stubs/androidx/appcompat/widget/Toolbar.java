/*
 * Unlike AppCompat's, this Toolbar is not a View.
 */
package androidx.appcompat.widget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AppCompat's Toolbar, whose menu view and menu host the released class keeps private:
 * the host holds the menu providers.
 */
public class Toolbar {
    public ActionMenuView menuView = new ActionMenuView();
    public MenuHost menuHost = new MenuHost();

    public static class MenuHost {
        public final List<Object> menuProviders = new CopyOnWriteArrayList<>();
    }
}
