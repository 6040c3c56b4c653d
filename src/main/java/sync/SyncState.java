/*
 * A process-wide static lock object and a consistency flag that starts true and can be flipped by
 * any code.
 */
package sync;

public final class SyncState {
    public static final Object LOCK = new Object();
    public static boolean consistent = true;

    private SyncState() {}
}
