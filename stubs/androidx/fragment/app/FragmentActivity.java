package androidx.fragment.app;

import activity.HostActivity;

/**
 * Stand-in for AndroidX Fragment's FragmentActivity over this project's HostActivity, whose back
 * invoker accessor DispatchTask kind 23 calls.
 */
public class FragmentActivity extends HostActivity {
}
