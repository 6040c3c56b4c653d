/*
 * Pairs a MessageChannel with an OutputStream; both are fixed at construction, and the class does
 * no writing itself.
 */
package streams;

import java.io.OutputStream;

import rtsp.MessageChannel;

public final class StreamWriter {
    public final MessageChannel channel;
    public final OutputStream output;

    public StreamWriter(MessageChannel channel, OutputStream output) {
        this.channel = channel;
        this.output = output;
    }
}
