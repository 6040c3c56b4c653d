/*
 * A mutable holder that pairs a cancel flag with an input stream; both are public and unset by
 * default.
 */
package session;

import java.io.InputStream;

public final class ChunkOwner {
    public boolean canceled;
    public InputStream stream;
}
