package sync;

/**
 * Whether the cache index matches the cache. Whoever changes the cache sets `consistent` while
 * holding LOCK, and readers read it under LOCK too.
 */
public final class SyncState {
    public static final Object LOCK = new Object();
    public static boolean consistent = true;

    private SyncState() {}
}
