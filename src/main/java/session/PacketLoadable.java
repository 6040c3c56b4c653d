package session;

import loading.Loadable;
import rtsp.MessageChannel;

/**
 * The load of one track's packets from its channel.
 */
public final class PacketLoadable implements Loadable {
    public final MessageChannel channel;

    public PacketLoadable(MessageChannel channel) {
        this.channel = channel;
    }
}
