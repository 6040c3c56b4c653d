package streams;

import streaming.PlaybackError;

/**
 * A failure of the streaming session, with a message or a cause.
 */
public class StreamFailure extends PlaybackError {
    public StreamFailure(String message) {
        super(message, null);
    }

    public StreamFailure(Throwable cause) {
        super(cause == null ? null : cause.toString(), cause);
    }
}
