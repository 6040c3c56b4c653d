/*
 * Wraps a cause; Exception(Throwable) takes its message from cause.toString(), or null when the
 * cause is null.
 */
package videosink;

/** A failure of the video sink. */
public class SinkError extends Exception {
    public SinkError(Throwable cause) {
        super(cause);
    }
}
