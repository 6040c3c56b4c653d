package cache;

import java.io.IOException;

/**
 * A cache write whose loader reports its end; the caller learns the outcome through `callback`.
 */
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
