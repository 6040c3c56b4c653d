/*
 * Copies the activity's OnBackInvokedDispatcher into a BackDispatcher, reaching the private method
 * through a static entry point.
 */
package activity;

import android.app.Activity;

public class HostActivity extends Activity {
    public static void addObserverForBackInvoker(HostActivity activity, BackDispatcher dispatcher) {
        activity.addObserverForBackInvoker(dispatcher);
    }

    private void addObserverForBackInvoker(BackDispatcher dispatcher) {
        dispatcher.invoker = getOnBackInvokedDispatcher();
    }
}
