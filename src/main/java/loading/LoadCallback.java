/*
 * Callbacks across a Loadable's life: started, completed, canceled with a release flag, or failed.
 * On failure the returned RetryAction decides what happens next, and each loaded chunk is reported
 * as well.
 */
package loading;

import java.io.IOException;

import retry.RetryAction;

public interface LoadCallback {
    void onLoadStarted(Loadable loadable, long elapsedMs, long durationMs, int count);

    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    RetryAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void onChunkLoaded(int buffer);

    /** Asks for the loading side to be updated on its own thread. */
    void postUpdate();
}
