package io.flutter.plugins.webviewflutter;

import media.FrameSize;
import videosink.SinkListener;

// Stands in for a shrunk (renamed) runnable of Flutter's webview plug-in, which no registry here
// serves. Kind 3, the only one used, tells the listener of a video size change.
public final class j_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public j_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((SinkListener) target).onVideoSizeChanged((FrameSize) payload);
    }
}
