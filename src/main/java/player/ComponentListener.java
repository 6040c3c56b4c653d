package player;

import audio.AudioTrackInfo;

/**
 * The player's listener to its renderers' events.
 */
public class ComponentListener {
    public final Player player;
    public AudioTrackInfo audioTrackInfo;

    public ComponentListener(Player player) {
        this.player = player;
    }

    public void onAudioTrackInitialized(AudioTrackInfo info) {
        audioTrackInfo = info;
    }
}
