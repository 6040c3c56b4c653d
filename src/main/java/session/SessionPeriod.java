/*
 * Keeps a period's shared state in public fields that PeriodTask and other callers read and write
 * directly: its loads as LoaderWrappers, its connection, its flags and its last errors. After
 * restartWithFallback every wrapper's buffered count is zero again, so remainingLoad returns 0,
 * and a kind-1 PeriodTask will not set prepared until every load has buffered data anew.
 */
package session;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

import rtsp.RtspConnection;
import streaming.PlaybackError;

/**
 * A media period played over an RTSP session: its loads, their errors, and whether it has moved
 * to the fallback transport.
 */
public final class SessionPeriod {
    public final Handler handler;
    public final ArrayList<LoaderWrapper> loaderWrappers = new ArrayList<>();
    public RtspConnection session;
    public boolean prepared;
    public boolean usingFallback;
    public int bindRetryCount;
    public IOException loadError;
    public PlaybackError playbackError;

    public SessionPeriod(Handler handler) {
        this.handler = handler;
    }

    /** Bytes loaded and not yet read, over all loads. */
    public long remainingLoad() {
        long bytes = 0;
        for (LoaderWrapper wrapper : loaderWrappers) {
            // The sum is kept as a long; wrappers holding 100 and 0 bytes give 100, and an empty
            // list gives 0.
            bytes += wrapper.bufferedBytes;
        }
        return bytes;
    }

    /** Moves the period to the fallback transport and restarts every load on it. */
    public static void restartWithFallback(SessionPeriod period) {
        period.usingFallback = true;
        for (LoaderWrapper wrapper : period.loaderWrappers) {
            wrapper.reload();
        }
    }
}
