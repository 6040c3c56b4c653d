/*
 * Holds the state of one RTSP session for the code that sends requests and reads responses. It
 * keeps what the session targets and authenticates with, what earlier responses established, and
 * the requests still awaiting an answer. The constructor takes credentials from the Uri's user
 * info and wires a MessageChannel whose ResponseCallback points back at this connection, so
 * responses reach this state. Static accessors give other code the pending map, Uri and sender,
 * and dispatchError hands a PlaybackError to the listener as its pending error.
 */
package rtsp;

import android.net.Uri;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import app.wrapper.MultiplexAdapter;
import auth.Credentials;
import collect.FrozenSequence;
import handlers.ResponseCallback;
import streaming.PlaybackError;
import tuples.IntTriple;

/**
 * One RTSP session: what the responses gave, the requests waiting by CSeq, sender and channel.
 */
public final class RtspConnection {
    // the period's adapter (kind 9)
    public final MultiplexAdapter listener;
    public final String userAgent;
    public final IntTriple sender;
    public final MessageChannel channel;
    public Uri uri;
    public Credentials credentials;
    public RtspText.AuthInfo authInfo;
    public boolean authRetried;
    // -1 not set up, 0 init, 1 ready, 2 playing
    public int state = -1;
    /**
     * The state to enter once the awaited response arrives, using the same codes as state.
     */
    public int pendingState;
    public String sessionId;
    public long timeoutMs;
    public FrozenSequence allowedMethods;
    public SdpInfo description;
    public PlayRange range;
    public FrozenSequence rtpInfo;
    private final HashMap<Integer, PendingRequest> pending = new HashMap<>();

    public RtspConnection(MultiplexAdapter listener, Uri uri, String userAgent, OutputStream output, InetSocketAddress address) {
        this.listener = listener;
        this.uri = uri;
        this.userAgent = userAgent;
        // Null when the Uri carries no user info.
        credentials = RtspText.parseCredentials(uri);
        sender = new IntTriple(0, null, this);
        channel = new MessageChannel(new ResponseCallback(this), output, address);
    }

    public static HashMap<Integer, PendingRequest> pendingRequests(RtspConnection connection) {
        return connection.pending;
    }

    public static Uri uriOf(RtspConnection connection) {
        return connection.uri;
    }

    public static IntTriple senderOf(RtspConnection connection) {
        return connection.sender;
    }

    /**
     * The error is stored on the listener rather than thrown here.
     */
    public static void dispatchError(RtspConnection connection, PlaybackError error) {
        connection.listener.setPendingError(error);
    }
}
