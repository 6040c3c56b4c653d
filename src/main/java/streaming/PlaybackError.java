/*
 * An IOException that always takes both a message and a cause, either of which may be null.
 */
package streaming;

import java.io.IOException;

public class PlaybackError extends IOException {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
