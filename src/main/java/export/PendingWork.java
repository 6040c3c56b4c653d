package export;

/** Work waiting to run on another thread. */
public interface PendingWork extends Runnable {
}
