package activity;

import android.window.OnBackInvokedDispatcher;

/**
 * Dispatches back presses; joined to the platform's dispatcher of the activity that hosts it.
 */
public class BackDispatcher {
    public OnBackInvokedDispatcher invoker;
}
