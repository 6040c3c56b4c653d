/*
 * When used as a sender, every request goes through send. It takes the current number as CSeq and
 * advances it, copies extra headers except those it supplies itself, adds Authorization only when
 * the connection has both auth info and credentials, records the request in the connection's
 * pending map and in second, then writes it to the channel. resendLast replays the stored request
 * with a new CSeq.
 */
package tuples;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import app.wrapper.MultiHolder;
import collect.FrozenListBuilder;
import collect.FrozenMultimap;
import rtsp.HeaderSet;
import rtsp.PendingRequest;
import rtsp.RtspConnection;
import rtsp.RtspText;

/**
 * An int and two values. As an RTSP response: status, HeaderSet, body. As a connection's sender:
 * the next CSeq, the last PendingRequest sent, the owning RtspConnection.
 */
public final class IntTriple {
    // not copied when a request is repeated
    private static final List<String> REBUILT = Arrays.asList("CSeq", "User-Agent", "Session", "Authorization");

    public int number;
    public Object second;
    public Object third;

    public IntTriple(int number, Object second, Object third) {
        this.number = number;
        this.second = second;
        this.third = third;
    }

    public void resendLast() {
        PendingRequest last = (PendingRequest) second;
        // The old Session value is passed back as the session id, so the replay keeps it even
        // though send drops Session from the copied headers.
        send(last.method, last.uri, last.headers.get("Session"), last.headers.asMultimap());
    }

    public void requestOptions(Uri uri, String sessionId) {
        send(4, uri, sessionId, null);
    }

    private void send(int method, Uri uri, String sessionId, FrozenMultimap<String, String> extra) {
        RtspConnection connection = (RtspConnection) third;
        // Post-increment: if number is 5, this request carries CSeq 5 and the next one gets 6.
        int cseq = number++;
        MultiHolder builder = new MultiHolder(connection.userAgent, sessionId, cseq);
        for (String name : extra == null ? List.<String>of() : extra.keys()) {
            // The skipped names are the ones supplied fresh here: the builder is given the user
            // agent, session id and CSeq, and Authorization is added below.
            if (!REBUILT.contains(name)) {
                for (String value : extra.get(name)) {
                    builder.add(name, value);
                }
            }
        }
        if (connection.authInfo != null && connection.credentials != null) {
            builder.add("Authorization", connection.authInfo.authorization(connection.credentials, method, uri));
        }
        HeaderSet headers = builder.buildHeaders();
        PendingRequest request = new PendingRequest(method, uri, headers);
        // The request is stored under its CSeq and as second before the channel send, so both
        // already hold it when the message goes out.
        RtspConnection.pendingRequests(connection).put(cseq, request);
        second = request;
        FrozenListBuilder<String> lines = new FrozenListBuilder<>();
        lines.add(RtspText.methodName(method) + " " + uri + " RTSP/1.0");
        FrozenMultimap<String, String> all = headers.asMultimap();
        for (String name : all.keys()) {
            for (String value : all.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        // Two empty entries follow the headers; in RTSP, as in HTTP, an empty line ends the header
        // section.
        lines.add("").add("");
        connection.channel.send(lines.build());
    }
}
