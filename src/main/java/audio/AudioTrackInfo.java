package audio;

/**
 * What an audio track was set up with.
 */
public class AudioTrackInfo {
}
