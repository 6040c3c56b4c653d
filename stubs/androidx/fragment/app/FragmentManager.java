package androidx.fragment.app;

import java.util.ArrayList;
import java.util.function.Predicate;

import menu.MenuModel;

/**
 * Stand-in for AndroidX Fragment's FragmentManager, whose item dispatch the released class keeps
 * private: each added fragment is its options-item handler.
 */
public class FragmentManager {
    public final ArrayList<Predicate<MenuModel>> added = new ArrayList<>();

    /** Offers the item to each added fragment until one handles it. */
    public boolean dispatchOptionsItemSelected(MenuModel item) {
        // Unlike AndroidX, this skips the check that the manager is created.
        for (Predicate<MenuModel> fragment : added) {
            if (fragment.test(item)) {
                return true;
            }
        }
        return false;
    }
}
