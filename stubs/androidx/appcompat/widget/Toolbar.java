package androidx.appcompat.widget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AppCompat's Toolbar as the shrinker left it (members c, y0), which no served release
 * has under these names: its menu view and its menu host's providers.
 */
public class Toolbar {
    public ActionMenuView c = new ActionMenuView();
    public MenuHost y0 = new MenuHost();

    public static class MenuHost {
        public final List<Object> menuProviders = new CopyOnWriteArrayList<>();
    }
}
