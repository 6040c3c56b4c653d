package session;

import loading.Loadable;

/**
 * The load of one media chunk.
 */
public final class ChunkLoadable implements Loadable {
}
