/*
 * Holds the back-invocation dispatcher that HostActivity copies into it.
 */
package activity;

import android.window.OnBackInvokedDispatcher;

public class BackDispatcher {
    public OnBackInvokedDispatcher invoker;
}
