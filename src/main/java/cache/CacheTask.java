/*
 * Wraps a callback with a success and a failure outcome; complete() reports success.
 */
package cache;

import java.io.IOException;

public class CacheTask {
    public interface Callback {
        void onSuccess();

        void onFailure(IOException error);
    }

    public final Callback callback;

    public CacheTask(Callback callback) {
        this.callback = callback;
    }

    /** Ends the task successfully. */
    public void complete() {
        callback.onSuccess();
    }
}
