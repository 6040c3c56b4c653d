/*
 * Pairs a Handler with the ComponentListener that AudioEventTask calls.
 */
package audio;

import android.os.Handler;

import player.ComponentListener;

public class AudioEventDispatcher {
    public final Handler handler;
    public final ComponentListener listener;

    public AudioEventDispatcher(Handler handler, ComponentListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
