/*
 * Parses an npt Range value into start and end milliseconds; DEFAULT starts at 0 and has an open
 * end.
 */
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.MalformedInputError;

/**
 * A Range header's npt range (RFC 2326 3.6), in milliseconds; endMs -1 when open.
 */
public final class PlayRange {
    public static final PlayRange DEFAULT = new PlayRange(0, -1);
    /**
     * Allows one optional space after npt= and on each side of the dash, and the end may be
     * absent.
     */
    private static final Pattern NPT = Pattern.compile("npt=\\s?(now|[\\d:.]+)\\s?-\\s?([\\d:.]+)?");

    public final long startMs;
    public final long endMs;

    public PlayRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static PlayRange parse(String range) throws MalformedInputError {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw MalformedInputError.of(range, null);
        }
        String start = matcher.group(1);
        String end = matcher.group(2);
        // now counts as 0 ms, and an absent end becomes -1.
        return new PlayRange(start.equals("now") ? 0 : millis(start), end == null ? -1 : millis(end));
    }

    // Seconds, or h:mm:ss with fractions.
    private static long millis(String npt) {
        double seconds = 0;
        for (String part : npt.split(":")) {
            // Each colon part multiplies the running total by 60: 1:02:03.5 gives (1*60+2)*60+3.5
            // = 3723.5 s, rounded to 3723500 ms.
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return Math.round(seconds * 1000);
    }
}
