package audio;

import android.os.Handler;

import player.ComponentListener;

/**
 * Sends an audio renderer's events to its listener on the listener's handler.
 */
public class AudioEventDispatcher {
    public final Handler handler;
    public final ComponentListener listener;

    public AudioEventDispatcher(Handler handler, ComponentListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
