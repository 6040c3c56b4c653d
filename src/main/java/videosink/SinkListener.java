package videosink;

import media.FrameSize;

/**
 * Told of the video sink's events.
 */
public interface SinkListener {
    void notifyFrameEvents();

    void onFrameDropped();

    void onVideoSizeChanged(FrameSize videoSize);

    void notifyError(SinkError error);
}
