package activity;

import android.app.Activity;

/**
 * The activity that hosts the app's screens and its back dispatcher.
 */
public class HostActivity extends Activity {
    public static void _access$addObserverForBackInvoker(HostActivity activity, BackDispatcher dispatcher) {
        activity.addObserverForBackInvoker(dispatcher);
    }

    private void addObserverForBackInvoker(BackDispatcher dispatcher) {
        dispatcher.invoker = getOnBackInvokedDispatcher();
    }
}
