/*
 * Holds a parsed Smooth Streaming manifest as plain mutable fields: the version numbers, time
 * scale, duration and live flag, then a list of stream indexes, each with its quality levels and
 * chunk start times. chunkUrl joins these by filling a stream's URL template with one level's
 * bitrate and one chunk's start time, then resolving the result against the stream's base URI.
 */
package manifest;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A Smooth Streaming client manifest.
 */
public class ManifestDocument {
    public int majorVersion;
    public int minorVersion;
    /** Units per second of the durations and start times. */
    public long timeScale;
    public long duration;
    public boolean isLive;
    public final List<StreamIndex> streams = new ArrayList<>();

    public static class StreamIndex {
        public String type;
        public String name;
        public String language;
        /** The chunk URL template, relative to baseUri. */
        public String url;
        public String baseUri;
        public final List<QualityLevel> qualityLevels = new ArrayList<>();
        /**
         * Chunk start times in order, in timeScale units; the chunk argument of chunkUrl indexes
         * this list.
         */
        public final List<Long> startTimes = new ArrayList<>();

        /** The absolute URL of one chunk of one quality level. */
        public String chunkUrl(int track, int chunk) {
            String bitrate = Integer.toString(qualityLevels.get(track).bitrate);
            String startTime = startTimes.get(chunk).toString();
            // Both spellings of each placeholder are replaced, e.g. Fragments(video={start time})
            // with start 20000000 becomes Fragments(video=20000000).
            String path = url.replace("{bitrate}", bitrate).replace("{Bitrate}", bitrate)
                    .replace("{start time}", startTime).replace("{start_time}", startTime);
            return URI.create(baseUri).resolve(path).toString();
        }
    }

    /** One encoding of a stream; -1 where the manifest gives no value. */
    public static class QualityLevel {
        public int index;
        public int bitrate;
        public String fourCC;
        public int maxWidth;
        public int maxHeight;
        public int samplingRate;
        public int channels;
    }
}
