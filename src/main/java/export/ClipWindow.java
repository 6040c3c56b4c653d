/*
 * Start and end pair, both fixed when the window is built.
 */
package export;

/** The window, in microseconds, an export is cut to. */
public final class ClipWindow {
    public final long start;
    public final long end;

    public ClipWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
