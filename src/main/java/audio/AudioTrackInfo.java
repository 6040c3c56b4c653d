/*
 * Empty type handed to the listener when an audio track initializes.
 */
package audio;

public class AudioTrackInfo {
}
