package plugin.dispatch;

import android.media.metrics.PlaybackSession;

/**
 * Reports playback metrics and states to the platform's playback session.
 */
public class PlaybackMetricsReporter {
    public final PlaybackSession playbackSession;

    public PlaybackMetricsReporter(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
