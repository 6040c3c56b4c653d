/*
 * Splits an RTP-Info value into per-track entries at commas, and each entry into name=value
 * parameters at semicolons, producing a frozen list of Track in header order. A relative url is
 * appended to the base Uri as an encoded path. seq and rtptime are optional and become -1 when
 * absent.
 */
package rtsp;

import android.net.Uri;

import java.util.HashMap;

import collect.FrozenListBuilder;
import collect.FrozenSequence;
import media.MalformedInputError;

/**
 * Parses RTP-Info (RFC 2326 12.33): a track's url (relative to the session URI), seq, rtptime.
 */
public final class RtpInfoParser {
    public static FrozenSequence parse(Uri base, String header) throws MalformedInputError {
        FrozenListBuilder<Track> tracks = new FrozenListBuilder<>();
        for (String entry : header.split(",")) {
            HashMap<String, String> values = new HashMap<>();
            for (String parameter : entry.split(";")) {
                String[] pair = parameter.trim().split("=", 2);
                // Splits at the first = only; a parameter without = gets a null value, and a
                // repeated name keeps its last value.
                values.put(pair[0], pair.length > 1 ? pair[1] : null);
            }
            String url = values.get("url");
            // Only url is required; an entry without it fails with the entry text as the message.
            if (url == null) {
                throw MalformedInputError.of(entry, null);
            }
            Uri uri = Uri.parse(url);
            try {
                tracks.add(new Track(uri.isAbsolute() ? uri : base.buildUpon().appendEncodedPath(url).build(), number(values.get("seq")), number(values.get("rtptime"))));
            } catch (NumberFormatException e) {
                throw MalformedInputError.of(entry, e);
            }
        }
        return tracks.build();
    }

    private static long number(String value) {
        return value == null ? -1 : Long.parseLong(value);
    }

    public static final class Track {
        public final Uri uri;
        public final long sequence;
        public final long timestamp;

        Track(Uri uri, long sequence, long timestamp) {
            this.uri = uri;
            this.sequence = sequence;
            this.timestamp = timestamp;
        }
    }
}
