/*
 * Checks how RtspConnection handles RTSP responses and server requests, its writes, and what
 * SessionPeriod does in reply through a MultiplexAdapter built with 9. got feeds received lines to
 * the channel's handler through DispatchTask kind 24. pend registers the request that a response's
 * CSeq will match, and sent drains what the connection wrote to out. Results are read from public
 * fields after each step, and later steps in a test build on the state left by earlier ones.
 */
package rtsp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.*;
import java.io.*;
import java.net.*;
import java.util.Arrays;
import app.wrapper.*;
import collect.FrozenList;
import loading.LoadScheduler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugin.dispatch.DispatchTask;
import session.*;

@RunWith(RobolectricTestRunner.class)
public class RtspMessageTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    SessionPeriod period = new SessionPeriod(new Handler(Looper.getMainLooper()));
    MultiplexAdapter adapter = new MultiplexAdapter(9, period);
    /**
     * The URI carries user info u:p, which gives the Digest username u below.
     */
    RtspConnection c = new RtspConnection(adapter, Uri.parse("rtsp://u:p@h/s"), "ua", out, InetSocketAddress.createUnresolved("h", 554));

    void got(String... lines) {
        new DispatchTask(24, c.channel.handler, FrozenList.copyOf(Arrays.asList(lines))).run();
    }

    void pend(int cseq, int method, String... headers) {
        RtspConnection.pendingRequests(c).put(cseq, new PendingRequest(method, c.uri, new MultiHolder(8).addLines(Arrays.asList(headers)).buildHeaders()));
    }

    String sent() {
        String text = out.toString();
        out.reset();
        return text;
    }

    String error() {
        return period.playbackError.getMessage();
    }

    @Test
    public void routesEach200() {
        pend(1, 4);
        got("RTSP/1.0 200 OK", "CSeq: 1", "Public: OPTIONS, DESCRIBE, SETUP", "", "");
        // An OPTIONS answer: the Public header's methods become codes 4, 2 and 10 in that order.
        assertEquals(Arrays.asList(4, 2, 10), c.allowedMethods);
        pend(2, 2);
        // Header names match regardless of case, so "cseq" still finds request 2.
        got("RTSP/1.0 200 OK", "cseq: 2", "", "v=0", "m=video 0 RTP/AVP 96", "a=control:t1");
        assertEquals("t1", c.description.media.get(0).attributes.get("control"));
        pend(3, 10, "Transport: RTP/AVP");
        got("RTSP/1.0 200 OK", "CSeq: 3", "Session: ab;timeout=30", "Transport: RTP/AVP", "", "");
        // timeout=30 is in seconds and is stored as 30 × 1000 = 30000 ms.
        assertEquals("ab 30000", c.sessionId + " " + c.timeoutMs);
        pend(4, 6);
        got("RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=0:01.5-", "RTP-Info: url=t1;seq=7;rtptime=9", "", "");
        RtpInfoParser.Track track = (RtpInfoParser.Track) c.rtpInfo.get(0);
        // npt=0:01.5 is 0 minutes 1.5 seconds, so startMs is 1500. The track url t1 resolves under
        // the session URI.
        assertEquals("rtsp://u:p@h/s/t1 7 1500 2", track.uri + " " + track.sequence + " " + c.range.startMs + " " + c.state);
        pend(5, 5);
        got("RTSP/1.0 200 OK", "CSeq: 5", "", "");
        assertEquals(1, c.state);
        pend(6, 10, "Transport: RTP/AVP");
        got("RTSP/1.0 200 OK", "CSeq: 6", "", "");
        // A SETUP 200 without a Session header fails playback as malformed input.
        assertTrue(period.playbackError.getCause() instanceof media.MalformedInputError);
    }

    @Test
    public void authRedirectAndErrors() {
        c.sender.requestOptions(c.uri, null);
        sent();
        got("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "", "");
        // With Basic and Digest both offered, Digest is used, and the OPTIONS request is resent
        // with the next CSeq, 1.
        assertEquals("OPTIONS rtsp://u:p@h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ua\r\nAuthorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", "
                + "uri=\"rtsp://u:p@h/s\", response=\"c6199dcd28e72ceedcccce2110224ee2\"\r\n\r\n", sent());
        got("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"r\"", "", "");
        // A second 401 after credentials were sent becomes a playback error that names the method
        // and status.
        assertEquals("OPTIONS 401", error());

        pend(7, 2);
        c.state = 2;
        got("RTSP/1.0 302 Moved", "CSeq: 7", "Location: rtsp://v:q@g/t", "", "");
        // A 302 restarts at OPTIONS on the new location, resets state to 0 and takes the new user
        // info as credentials.
        assertTrue(sent().startsWith("OPTIONS rtsp://v:q@g/t RTSP/1.0\r\nCSeq: 2\r\n"));
        assertEquals("0 v", c.state + " " + c.credentials.username);
        pend(8, 2);
        got("RTSP/1.0 301 Moved", "CSeq: 8", "", "");
        assertEquals("Redirection without new location.", period.loadError.getMessage());

        pend(9, 10, "Transport: RTP/AVP/TCP");
        got("RTSP/1.0 461 Unsupported Transport", "CSeq: 9", "", "");
        // A 461 for a TCP transport only sets a playback error; for plain RTP/AVP it moves the
        // period to its fallback.
        assertEquals("SETUP 461 false", error() + " " + period.usingFallback);
        pend(10, 10, "Transport: RTP/AVP");
        got("RTSP/1.0 461 Unsupported Transport", "CSeq: 10", "", "");
        assertTrue(period.usingFallback);
        pend(11, 5);
        got("RTSP/1.0 454 Session Not Found", "CSeq: 11", "", "");
        assertEquals("PAUSE 454", error());

        // A response cut off before its blank line throws IllegalArgumentException, and one
        // without CSeq throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> got("RTSP/1.0 200 OK", "CSeq: 11"));
        assertThrows(NullPointerException.class, () -> got("RTSP/1.0 200 OK", "", ""));
        got("RTSP/1.0 500 Error", "CSeq: 11", "", "");
        // A 500 for CSeq 11, which was answered above, leaves the error unchanged.
        assertEquals("PAUSE 454", error());
    }

    @Test
    public void serverRequestAnswered405() {
        c.sessionId = "s1";
        c.sender.number = 4;
        got("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 7", "", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: ua\r\nSession: s1\r\n\r\n", sent());
        // The sender's number moves past the peer's CSeq: 7 gives 8, and the lower CSeq 2 below
        // leaves it at 8.
        assertEquals(8, c.sender.number);
        got("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 2", "", "");
        assertEquals(8, c.sender.number);
        sent();
        // This DispatchTask form writes the bytes to out unchanged.
        new DispatchTask(c.channel.writer, new byte[] {1, 2}, null).run();
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
    }

    @Test
    public void failedWriteReported() {
        RtspConnection broken = new RtspConnection(adapter, c.uri, "ua", new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("gone");
            }
        }, c.channel.address);
        broken.channel.send(FrozenList.copyOf(Arrays.asList("OPTIONS * RTSP/1.0")));
        // The failed write becomes the period's playback error, with the IOException as its cause.
        assertEquals("gone", period.playbackError.getCause().getMessage());
    }

    @Test
    public void periodRetriesAndFallsBack() {
        PacketLoadable load = new PacketLoadable(c.channel);
        LoaderWrapper mine = new LoaderWrapper(load);
        LoaderWrapper other = new LoaderWrapper(new PacketLoadable(c.channel));
        period.loaderWrappers.addAll(Arrays.asList(other, mine));
        period.session = c;
        IOException bind = new IOException(new BindException());
        // An IOException caused by a BindException is not retried and becomes the period's load
        // error.
        assertSame(LoadScheduler.DONT_RETRY, adapter.onLoadError(load, 0, 0, bind, 1));
        assertSame(bind, period.loadError);
        mine.bufferedBytes = 5;
        other.bufferedBytes = 1;
        adapter.postUpdate();
        // postUpdate posts to the main handler, so prepared turns true only after the looper
        // idles.
        assertFalse(period.prepared);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(period.prepared);
        for (int i = 0; i < 3; i++) {
            assertSame(LoadScheduler.RETRY, adapter.onLoadError(load, 0, 0, bind, 1));
        }
        // The same bind error is now retried three times and refused on the fourth.
        assertSame(LoadScheduler.DONT_RETRY, adapter.onLoadError(load, 0, 0, bind, 1));
        adapter.onLoadError(load, 0, 0, new IOException(), 1);
        // An IOException with no cause reports the channel address as the error message.
        assertEquals(c.channel.address.toString(), error());

        adapter.onLoadCompleted(load, 0, 0);
        assertEquals("2 1 1", mine.loadCount + " " + other.loadCount + " " + c.pendingState);
        other.bufferedBytes = 0;
        adapter.onLoadCompleted(load, 0, 0);
        adapter.onLoadCompleted(load, 0, 0);
        // After other's buffer is empty, two more completions leave the period using its fallback.
        assertEquals("3 2 true", mine.loadCount + " " + other.loadCount + " " + period.usingFallback);
        adapter.setPendingError(new TransportException("t"));
        // A pending error set through the adapter shows up as the playback error's message.
        assertEquals("t", error());
    }
}
