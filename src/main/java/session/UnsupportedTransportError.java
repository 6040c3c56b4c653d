package session;

import streams.StreamFailure;

/**
 * The server refused the transport asked for.
 */
public class UnsupportedTransportError extends StreamFailure {
    public UnsupportedTransportError(String message) {
        super(message);
    }
}
