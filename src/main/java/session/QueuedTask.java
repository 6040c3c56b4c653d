/*
 * Pairs a PendingWork with a RunnableRelay; run calls the work on whichever thread runs this task
 * and adds no exception handling.
 */
package session;

import export.PendingWork;

import shared.RunnableRelay;

/** Work the relay queued on its executor; runs it there. */
public final class QueuedTask implements Runnable {
    public final RunnableRelay relay;
    public final PendingWork work;

    public QueuedTask(RunnableRelay relay, PendingWork work) {
        this.relay = relay;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
