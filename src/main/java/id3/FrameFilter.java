/*
 * Decides for each frame, by tag major version and frame id, whether decoding keeps it.
 */
package id3;

public interface FrameFilter {
    boolean keep(int majorVersion, String frameId);
}
