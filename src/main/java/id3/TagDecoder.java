/*
 * Makes one pass over the bytes. It checks the header, then reads each frame header and its size.
 * Flagged or filtered frames are skipped. Text frames are decoded with the charset their first
 * body byte names. The caller's size bounds the walk, and the header's own size field is never
 * read.
 */
package id3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import media.TagMetadata;

/**
 * Decodes an ID3v2 tag (versions 2.2 to 2.4) into its frames.
 */
public class TagDecoder {
    /**
     * Indexed by a text frame's encoding byte, which runs from 0 to 3.
     */
    private static final String[] CHARSETS = {"ISO-8859-1", "UTF-16", "UTF-16BE", "UTF-8"};

    public final FrameFilter filter;

    public TagDecoder(FrameFilter filter) {
        this.filter = filter;
    }

    /** Decodes the first `size` bytes of `data`, header included; null when not a tag this decodes. */
    public TagMetadata decode(byte[] data, int size) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int major = data[3];
        int flags = data[5];
        // Tag-wide unsynchronisation (before 2.4) and extended headers are not handled.
        if (major < 2 || major > 4 || (flags & 0x40) != 0 || (major < 4 && (flags & 0x80) != 0)) {
            return null;
        }
        // Version 2.2 frame headers hold a 3-character id and a 3-byte size with no flags. Later
        // versions hold a 4-character id, a 4-byte size and two flag bytes.
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        TagMetadata metadata = new TagMetadata();
        int position = 10;
        // The walk stops at a zero byte, where padding begins, or when a full frame header no
        // longer fits.
        while (position + headerLength <= size && data[position] != 0) {
            String id = new String(data, position, idLength, StandardCharsets.ISO_8859_1);
            // Only version 2.4 sizes use 7 bits per byte: size bytes 0,0,1,0 give 128 there but
            // 256 in version 2.3.
            int frameSize = major == 2 ? sizeOf(data, position + 3, 3, 8)
                    : sizeOf(data, position + 4, 4, major == 4 ? 7 : 8);
            int start = position + headerLength;
            // Testing frameSize against size minus start keeps the sum from overflowing. A
            // negative size comes from a 4-byte, 8-bit size with its top bit set.
            if (frameSize < 0 || frameSize > size - start) {
                break;
            }
            // The position moves before the skip checks, so continue lands on the next frame.
            position = start + frameSize;
            // The second flag byte marks compressed, encrypted, grouped or unsynchronised frames,
            // which are skipped.
            if ((major > 2 && data[start - 1] != 0) || (filter != null && !filter.keep(major, id))) {
                continue;
            }
            byte[] body = Arrays.copyOfRange(data, start, position);
            String charset = null;
            String text = null;
            // The encoding byte must be 0 to 3 for decoding; user-defined text frames are stored
            // undecoded.
            if (id.charAt(0) == 'T' && !id.equals("TXXX") && !id.equals("TXX") && frameSize > 0 && body[0] >= 0 && body[0] < 4) {
                charset = CHARSETS[body[0]];
                text = new String(body, 1, frameSize - 1, Charset.forName(charset));
                // Drop the terminator(s) some writers put after the last value.
                int end = text.length();
                while (end > 0 && text.charAt(end - 1) == 0) {
                    end--;
                }
                text = text.substring(0, end);
            }
            // Every kept frame is stored, with charset and text left null unless it was decoded.
            metadata.frames.add(new TagMetadata.Frame(id, body, charset, text));
        }
        return metadata;
    }

    /** A big-endian size of `count` bytes, `bits` bits used in each (7 where synchsafe). */
    private static int sizeOf(byte[] data, int offset, int count, int bits) {
        int size = 0;
        for (int i = 0; i < count; i++) {
            size = (size << bits) | (data[offset + i] & 0xFF);
        }
        return size;
    }
}
