/*
 * Builds a ManifestDocument in one pass over an XmlPullParser's events, from its current event to
 * the end of the document. The first start tag must be the root and creates the document. A
 * StreamIndex start tag opens the current stream, which the QualityLevel and c tags after it fill
 * in. Its end tag closes the stream, so such tags outside a stream are ignored. Chunk start times
 * carry from one c tag to the next through a running next-start value, reset for each stream, and
 * two helpers turn missing or non-numeric required attributes into a malformed ParseFailure.
 */
package manifest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import media.ParseFailure;

/**
 * Reads a Smooth Streaming client manifest, resolving its URLs against the base URI.
 */
public class ManifestParser {
    /**
     * Copied into every StreamIndex so that its chunk URLs resolve against it.
     */
    public final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public ManifestDocument parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ManifestDocument document = null;
        ManifestDocument.StreamIndex stream = null;
        // Where the next chunk starts when its `c` has no t; -1 when unknown.
        long nextStart = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Null for non-tag events, but those never reach an equals call: the END_TAG test
            // comes first and the start-tag check skips the rest.
            String name = parser.getName();
            // Clearing the stream here, before the start-tag check, makes later QualityLevel and c
            // tags be skipped until the next StreamIndex opens.
            if (event == XmlPullParser.END_TAG && name.equals("StreamIndex")) {
                stream = null;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            // Any other first start tag fails, so the document is never null in the branches
            // below.
            if (document == null) {
                if (!name.equals("SmoothStreamingMedia")) {
                    throw ParseFailure.createForMalformed("Not a SmoothStreamingMedia manifest: " + name, null);
                }
                document = new ManifestDocument();
                document.majorVersion = (int) number(parser, "MajorVersion", null);
                document.minorVersion = (int) number(parser, "MinorVersion", null);
                // Only TimeScale has a default, so the other root numbers are required. An absent
                // IsLive parses as false.
                document.timeScale = number(parser, "TimeScale", 10_000_000L);
                document.duration = number(parser, "Duration", null);
                document.isLive = Boolean.parseBoolean(parser.getAttributeValue(null, "IsLive"));
            } else if (name.equals("StreamIndex")) {
                stream = new ManifestDocument.StreamIndex();
                stream.type = text(parser, "Type", true);
                stream.name = text(parser, "Name", false);
                stream.language = text(parser, "Language", false);
                stream.url = text(parser, "Url", true);
                stream.baseUri = baseUri;
                document.streams.add(stream);
                // Each stream's chunk times start from 0 unless its first c gives t.
                nextStart = 0;
            } else if (stream != null && name.equals("QualityLevel")) {
                boolean video = stream.type.equals("video");
                boolean audio = stream.type.equals("audio");
                ManifestDocument.QualityLevel level = new ManifestDocument.QualityLevel();
                // Index defaults to the level's position in the list, so a third level without
                // Index gets 2.
                level.index = (int) number(parser, "Index", (long) stream.qualityLevels.size());
                level.bitrate = (int) number(parser, "Bitrate", null);
                level.fourCC = text(parser, "FourCC", false);
                // Width and height are required only for video, and sampling rate and channels
                // only for audio; any other stream type stores -1.
                level.maxWidth = (int) number(parser, "MaxWidth", video ? null : -1L);
                level.maxHeight = (int) number(parser, "MaxHeight", video ? null : -1L);
                level.samplingRate = (int) number(parser, "SamplingRate", audio ? null : -1L);
                level.channels = (int) number(parser, "Channels", audio ? null : -1L);
                stream.qualityLevels.add(level);
            } else if (stream != null && name.equals("c")) {
                // A chunk with no t starts where the one before ended, which needs that one's d.
                long start = number(parser, "t", nextStart);
                long duration = number(parser, "d", -1L);
                // r is the number of chunks this tag stands for, 1 when absent.
                long repeat = number(parser, "r", 1L);
                // Fails when the start is unknown (no t after a chunk without d) or when several
                // repeats need a d to space them; one chunk without d is accepted but leaves the
                // next start unknown.
                if (start < 0 || (duration < 0 && repeat > 1)) {
                    throw ParseFailure.createForMalformed("Missing attribute: d", null);
                }
                // Example: t=0 d=20000000 r=3 adds 0, 20000000 and 40000000 and sets the next
                // start to 60000000.
                for (int i = 0; i < repeat; i++) {
                    stream.startTimes.add(start + i * duration);
                }
                nextStart = duration < 0 ? -1 : start + repeat * duration;
            }
        }
        // Reached only when the document had no start tag at all.
        if (document == null) {
            throw ParseFailure.createForMalformed("Missing element: SmoothStreamingMedia", null);
        }
        return document;
    }

    /**
     * Reads the attribute with no namespace; returns null when it is absent and not required.
     */
    private static String text(XmlPullParser parser, String name, boolean required) throws ParseFailure {
        String value = parser.getAttributeValue(null, name);
        if (value == null && required) {
            throw ParseFailure.createForMalformed("Missing attribute: " + name, null);
        }
        return value;
    }

    /** The attribute as a number, `fallback` when absent; a null fallback makes it required. */
    private static long number(XmlPullParser parser, String name, Long fallback) throws ParseFailure {
        String value = text(parser, name, fallback == null);
        if (value == null) {
            // A null fallback never gets here, because it made the attribute required and text
            // threw first.
            return fallback;
        }
        try {
            // Whole numbers only; a decimal or empty value becomes a malformed ParseFailure that
            // names the attribute and keeps the parse error as its cause.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw ParseFailure.createForMalformed("Bad " + name + ": " + value, e);
        }
    }
}
