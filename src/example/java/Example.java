/*
 * Runs three library paths under Robolectric and prints what each produces. The first feeds an
 * RTSP connection a DESCRIBE response and then a request from the server. The second peeks an ID3
 * tag held in memory, and the third hands camera start details to a MethodChannel.Result. Anything
 * the connection writes goes into a byte array, so it can be printed afterwards.
 */
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.wrapper.MultiHolder;
import app.wrapper.MultiplexAdapter;
import collect.FrozenList;
import extract.PeekableInput;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugin.dispatch.DispatchTask;
import rtsp.PendingRequest;
import rtsp.RtspConnection;
import scannerdata.CameraStartInfo;
import session.SessionPeriod;

/** One short run of the library, hosted by Robolectric: mvn -q test -Pexample */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // RTSP: a DESCRIBE answered 200 with an SDP body, then a request from the server answered 405.
        ByteArrayOutputStream channel = new ByteArrayOutputStream();
        MultiplexAdapter period = new MultiplexAdapter(9, new SessionPeriod(new Handler(Looper.getMainLooper())));
        // The connection writes into the in-memory channel, so the answer it sends can be shown at
        // the end.
        RtspConnection connection = new RtspConnection(period, Uri.parse("rtsp://camera.test/live"), "example/1.0", channel, null);
        // The pending request is keyed 1, the same CSeq that the response dispatched next carries.
        RtspConnection.pendingRequests(connection).put(1, new PendingRequest(2, connection.uri, new MultiHolder(8).buildHeaders()));
        new DispatchTask(24, connection.channel.handler, FrozenList.copyOf(Arrays.asList(
                "RTSP/1.0 200 OK", "CSeq: 1", "", "v=0", "s=Live", "m=video 0 RTP/AVP 96", "a=control:track1"))).run();
        System.out.println("DESCRIBE gave session lines " + connection.description.lines
                + " and media attributes " + connection.description.media.get(0).attributes);
        // A request started by the server, with CSeq 7 and nothing after the blank line.
        new DispatchTask(24, connection.channel.handler, FrozenList.copyOf(Arrays.asList(
                "GET_PARAMETER rtsp://camera.test/live RTSP/1.0", "CSeq: 7", "", ""))).run();
        // CRLF line ends become newlines so the printed answer reads one line at a time.
        System.out.println("The server's request was answered:\n" + channel.toString().replace("\r\n", "\n"));

        // ID3: a version 2.4 tag of 24 bytes after its header, holding one UTF-8 title frame.
        byte[] bytes = "ID3\4\0\0\0\0\0\30TIT2\0\0\0\16\0\0\3Example title".getBytes(StandardCharsets.ISO_8859_1);
        // The header's size bytes 0,0,0,24 give 24, which is the 10-byte TIT2 frame header plus a
        // 14-byte body. That body is the encoding byte 3 followed by the 13 title characters.
        // ISO-8859-1 turns each escape into one byte of the same value.
        PeekableInput input = new PeekableInput(bytes);
        System.out.println("ID3 peek: " + new MultiplexAdapter(26).parseId3Tag(input, null).frames.get(0).text
                + ", peek position " + input.peekPosition);

        // Camera start map into a MethodChannel.Result.
        CameraStartInfo info = new CameraStartInfo();
        info.textureId = 1;
        info.width = 1280;
        info.height = 720;
        info.numberOfCameras = 2;
        // Both callbacks print, so the output shows whichever outcome the task reports.
        new DispatchTask(19, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("Camera started: " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("Camera error: " + code + " " + message);
            }
        }, info).run();
    }
}
