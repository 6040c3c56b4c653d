/*
 * Holds the Android media metrics PlaybackSession given at construction, fixed afterwards.
 */
package plugin.dispatch;

import android.media.metrics.PlaybackSession;

public class PlaybackMetricsReporter {
    public final PlaybackSession playbackSession;

    public PlaybackMetricsReporter(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
