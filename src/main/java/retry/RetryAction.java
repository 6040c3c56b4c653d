/*
 * A fixed flag that carries a yes-or-no retry decision.
 */
package retry;

public final class RetryAction {
    public final boolean retry;

    public RetryAction(boolean retry) {
        this.retry = retry;
    }
}
