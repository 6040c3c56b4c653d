/*
 * Tracks one packet load through its LoadRecord, the bytes it has buffered and how many times it
 * has started.
 */
package session;

import loading.LoadRecord;

public final class LoaderWrapper {
    public LoadRecord loadInfo = new LoadRecord();
    public long bufferedBytes;
    public int loadCount;

    public LoaderWrapper(PacketLoadable loadable) {
        loadInfo.loadable = loadable;
        loadCount = 1;
    }

    /** Starts the load again; the data held is dropped. */
    public void reload() {
        bufferedBytes = 0;
        // loadCount starts at 1 in the constructor, so after two reloads it reads 3.
        loadCount++;
    }
}
