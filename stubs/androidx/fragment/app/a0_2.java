package androidx.fragment.app;

/**
 * Stand-in for the shrunk menu provider that AndroidX Fragment registers on the menu host; no served
 * release has it under this name. It hands items to its fragment manager (a).
 */
public class a0_2 {
    public final FragmentManager a;

    public a0_2(FragmentManager a) {
        this.a = a;
    }
}
