package id3;

/**
 * Chooses which ID3v2 frames a TagDecoder keeps.
 */
public interface FrameFilter {
    boolean keep(int majorVersion, String frameId);
}
