/*
 * Runnable that reports an audio track's initialization to its dispatcher's listener.
 */
package audio;

public final class AudioEventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final AudioTrackInfo info;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, AudioTrackInfo info, int kind) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is called on whichever thread runs the task, so where the task is posted
        // picks that thread.
        dispatcher.listener.onAudioTrackInitialized(info);
    }
}
