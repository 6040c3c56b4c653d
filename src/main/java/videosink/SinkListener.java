/*
 * Callbacks for a video sink's listeners; ListenerCall and DispatchRunnable invoke three of them.
 */
package videosink;

import media.FrameSize;

public interface SinkListener {
    void notifyFrameEvents();

    void onFrameDropped();

    void onVideoSizeChanged(FrameSize videoSize);

    void notifyError(SinkError error);
}
