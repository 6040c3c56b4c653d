/*
 * Shares two fixed RetryAction values, one asking for a retry and one declining it.
 */
package loading;

import retry.RetryAction;

public final class LoadScheduler {
    public static final RetryAction RETRY = new RetryAction(true);
    public static final RetryAction DONT_RETRY = new RetryAction(false);

    private LoadScheduler() {}
}
