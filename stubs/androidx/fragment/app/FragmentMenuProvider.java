/*
 * Unlike AndroidX's, this implements no MenuProvider methods.
 */
package androidx.fragment.app;

/**
 * Stand-in for the menu provider that AndroidX Fragment registers on the menu host, an unnamed class
 * in the release. It hands items to its fragment manager.
 */
public class FragmentMenuProvider {
    public final FragmentManager fragmentManager;

    public FragmentMenuProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
