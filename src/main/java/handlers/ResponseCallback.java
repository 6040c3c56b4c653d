/*
 * Records on an RTSP connection what each answered request returned: allowed methods, description,
 * session details, play range and RTP info. It also tracks play state, which is 1 after SETUP or
 * PAUSE and 2 after PLAY. The other two constructors build DESCRIBE and PLAY result objects with a
 * null connection. So only an instance built from a connection may receive the on-calls.
 */
package handlers;

import app.wrapper.MultiHolder;
import app.wrapper.MultiplexAdapter;
import collect.FrozenSequence;
import rtsp.HeaderSet;
import rtsp.PlayRange;
import rtsp.RtspConnection;
import rtsp.SdpInfo;
import shared.SessionHeader;
import streams.StreamFailure;

/**
 * A connection's message listener, which keeps on the connection what each answered request
 * gave; also the DESCRIBE and PLAY results handed to it.
 */
public final class ResponseCallback {
    public RtspConnection connection;
    public SdpInfo description;
    public PlayRange range;
    public FrozenSequence rtpInfo;

    public ResponseCallback(RtspConnection connection) {
        this.connection = connection;
    }

    /** A DESCRIBE result; kind (16) and headers are not kept. */
    public ResponseCallback(int kind, HeaderSet headers, SdpInfo description) {
        this.description = description;
    }

    public ResponseCallback(PlayRange range, FrozenSequence rtpInfo) {
        this.range = range;
        this.rtpInfo = rtpInfo;
    }

    public void onOptions(MultiHolder allowedMethods) {
        // The holder must come from the FrozenSequence constructor; a holder built around the
        // header map fails this cast.
        connection.allowedMethods = (FrozenSequence) allowedMethods.value;
    }

    public void onDescribe(ResponseCallback result) {
        connection.description = result.description;
    }

    public void onSetup(MultiplexAdapter result) {
        // The result's target must be a SessionHeader, or the cast throws ClassCastException.
        SessionHeader session = (SessionHeader) result.target;
        connection.sessionId = session.id;
        connection.timeoutMs = session.timeoutMs;
        connection.state = 1;
    }

    public void onPlay(ResponseCallback result) {
        connection.range = result.range;
        connection.rtpInfo = result.rtpInfo;
        connection.state = 2;
    }

    public void onPause() {
        connection.state = 1;
    }

    /** A message that could not be written reaches the session as its error. */
    public void onSendingFailed(Exception error) {
        RtspConnection.dispatchError(connection, new StreamFailure(error));
    }
}
