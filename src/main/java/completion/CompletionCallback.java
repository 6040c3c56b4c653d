package completion;

/**
 * Told when work finishes.
 */
public interface CompletionCallback {
    void onFinish();
}
