/*
 * Callback with a single method, called when some work finishes.
 */
package completion;

public interface CompletionCallback {
    void onFinish();
}
