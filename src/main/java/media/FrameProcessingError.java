/*
 * Adapts any SinkError to this subtype. from returns the same object when it needs no wrapping, so
 * listeners always receive a FrameProcessingError.
 */
package media;

import videosink.SinkError;

/** A video sink error as the sink's listeners receive it. */
public class FrameProcessingError extends SinkError {
    public FrameProcessingError(Throwable cause) {
        super(cause);
    }

    /** The error itself when it already is one, else one wrapping it. */
    public static FrameProcessingError from(SinkError error) {
        return error instanceof FrameProcessingError ? (FrameProcessingError) error : new FrameProcessingError(error);
    }
}
