package streams;

import java.io.OutputStream;

import rtsp.MessageChannel;

/**
 * Writes a channel's outgoing bytes to its output stream.
 */
public final class StreamWriter {
    public final MessageChannel channel;
    public final OutputStream output;

    public StreamWriter(MessageChannel channel, OutputStream output) {
        this.channel = channel;
        this.output = output;
    }
}
