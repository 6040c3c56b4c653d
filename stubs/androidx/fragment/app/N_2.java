package androidx.fragment.app;

import activity.HostActivity;

/**
 * Stand-in for AndroidX Fragment's FragmentActivity as the shrinker named it; no served release has it.
 */
public class N_2 extends HostActivity {
}
