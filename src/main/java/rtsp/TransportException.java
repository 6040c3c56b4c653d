/*
 * An UnsupportedTransportError raised from the RTSP side that carries only a message.
 */
package rtsp;

import session.UnsupportedTransportError;

public class TransportException extends UnsupportedTransportError {
    public TransportException(String message) {
        super(message);
    }
}
