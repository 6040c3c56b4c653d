/*
 * Holds a metadata tag's frames in a mutable ordered list. Each frame keeps its id and raw
 * payload, and text frames also keep the charset and the decoded text.
 */
package media;

import java.util.ArrayList;
import java.util.List;

public class TagMetadata {
    public final List<Frame> frames = new ArrayList<>();

    public static class Frame {
        public final String id;
        /** The frame's bytes after its header. */
        public final byte[] data;
        /** For text frames, the charset named by the encoding byte and the decoded text; else null. */
        public final String charset;
        public final String text;

        public Frame(String id, byte[] data, String charset, String text) {
            this.id = id;
            this.data = data;
            this.charset = charset;
            this.text = text;
        }
    }
}
