/*
 * Holds one export's working data. restart swaps in a new composition, sink, options and offset
 * together. The stage, pending work, clip window and state stay with the session across restarts.
 */
package export;

import mediautil.ValueListener;

import session.ExportState;

/** One export, moved on stage by stage; the listener gets the state when it finishes. */
public final class ExportSession {
    public final ExportState state = new ExportState();
    public final ValueListener listener;
    public PendingWork pending;
    public int stage;
    public Composition composition;
    public OutputSink sink;
    public ClipWindow clipWindow;
    public Object options;
    /** Where in the output the current run starts, in microseconds. */
    public long offset;

    public ExportSession(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Only the four given fields change, so stage, clipWindow, pending and state keep their
     * values.
     */
    public void restart(Composition composition, OutputSink sink, Object options, long offset) {
        this.composition = composition;
        this.sink = sink;
        this.options = options;
        this.offset = offset;
    }

    public static void finish(ExportSession session) {
        // The same ExportState object goes to the listener on every call.
        session.listener.accept(session.state);
    }
}
