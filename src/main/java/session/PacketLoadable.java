/*
 * A Loadable that carries one MessageChannel, fixed at construction.
 */
package session;

import loading.Loadable;
import rtsp.MessageChannel;

public final class PacketLoadable implements Loadable {
    public final MessageChannel channel;

    public PacketLoadable(MessageChannel channel) {
        this.channel = channel;
    }
}
