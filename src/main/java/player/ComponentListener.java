/*
 * Keeps a player and remembers the latest AudioTrackInfo reported through onAudioTrackInitialized,
 * replacing any earlier one.
 */
package player;

import audio.AudioTrackInfo;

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
