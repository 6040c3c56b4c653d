/*
 * A Loadable that adds no state or members of its own.
 */
package session;

import loading.Loadable;

public final class ChunkLoadable implements Loadable {
}
