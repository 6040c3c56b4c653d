/*
 * A StreamFailure built from a message alone, so its cause is null.
 */
package session;

import streams.StreamFailure;

public class UnsupportedTransportError extends StreamFailure {
    public UnsupportedTransportError(String message) {
        super(message);
    }
}
