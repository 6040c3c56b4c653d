package retry;

/**
 * What a loader does after a load error.
 */
public final class RetryAction {
    public final boolean retry;

    public RetryAction(boolean retry) {
        this.retry = retry;
    }
}
