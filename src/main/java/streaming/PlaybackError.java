package streaming;

import java.io.IOException;

/**
 * An error that stops playback of a period.
 */
public class PlaybackError extends IOException {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
