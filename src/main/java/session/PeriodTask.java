/*
 * For kind 1 only, checks whether a SessionPeriod can be marked prepared; every other kind does
 * nothing.
 */
package session;

public final class PeriodTask implements Runnable {
    public final SessionPeriod period;
    public final int kind;

    public PeriodTask(SessionPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            for (LoaderWrapper wrapper : period.loaderWrappers) {
                // Any load still at zero bytes leaves prepared untouched, while an empty load list
                // marks the period prepared at once.
                if (wrapper.bufferedBytes == 0) {
                    return;
                }
            }
            period.prepared = true;
        }
    }
}
