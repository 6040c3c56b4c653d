/*
 * Sends an RTSP message by joining its lines with CRLF, encoding them as UTF-8 and running a
 * DispatchTask with the writer, bytes and lines directly on the calling thread. Incoming messages
 * go to the ResponseCallback the channel was built with, and the closed flag is kept here for
 * callers to set and read.
 */
package rtsp;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import collect.FrozenSequence;
import handlers.ResponseCallback;
import plugin.dispatch.DispatchTask;
import streams.StreamWriter;
import text.LineJoiner;

/**
 * A channel to a peer: messages out through the writer, what comes in to the handler.
 */
public final class MessageChannel {
    public final ResponseCallback handler;
    public final StreamWriter writer;
    public final InetSocketAddress address;
    public boolean closed;

    public MessageChannel(ResponseCallback handler, OutputStream output, InetSocketAddress address) {
        this.handler = handler;
        this.address = address;
        writer = new StreamWriter(this, output);
    }

    public void send(FrozenSequence lines) {
        byte[] bytes = new LineJoiner(RtspText.LINE_SEPARATOR, 0).join(lines).getBytes(StandardCharsets.UTF_8);
        new DispatchTask(writer, bytes, lines).run();
    }
}
