package session;

import java.io.InputStream;

/**
 * What owns a chunk load: whether it was canceled and the stream it reads.
 */
public final class ChunkOwner {
    public boolean canceled;
    public InputStream stream;
}
