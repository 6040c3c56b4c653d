/*
 * A PlaybackError made either from a message with no cause or from a cause alone.
 */
package streams;

import streaming.PlaybackError;

public class StreamFailure extends PlaybackError {
    public StreamFailure(String message) {
        super(message, null);
    }

    public StreamFailure(Throwable cause) {
        // The cause's toString becomes the message, and a null cause gives a null message instead
        // of throwing.
        super(cause == null ? null : cause.toString(), cause);
    }
}
