package rtsp;

import session.UnsupportedTransportError;

/**
 * A SETUP over UDP that the server answered 461.
 */
public class TransportException extends UnsupportedTransportError {
    public TransportException(String message) {
        super(message);
    }
}
