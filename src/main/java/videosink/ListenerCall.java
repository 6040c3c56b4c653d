/*
 * Makes one listener call: kind 1 reports a dropped frame, and every other kind, not just 2, calls
 * notifyFrameEvents.
 */
package videosink;

/** Calls a sink listener: kind 1 a dropped frame, kind 2 frame events. */
public final class ListenerCall implements Runnable {
    public final SinkListener listener;
    public final int kind;

    public ListenerCall(SinkListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            listener.onFrameDropped();
        } else {
            listener.notifyFrameEvents();
        }
    }
}
