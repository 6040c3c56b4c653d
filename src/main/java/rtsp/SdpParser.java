/*
 * Turns an SDP body into an SdpInfo tree: lines before the first "m=" fill the session object, and
 * each "m=" line opens a new SdpInfo in the session's media list that takes the lines after it.
 * Blank lines are skipped, and any other line that is not a letter, "=" and a value throws
 * MalformedInputError.
 */
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.MalformedInputError;

/**
 * Parses an SDP body: session lines until the first "m=", then one section per media line.
 */
public final class SdpParser {
    private static final Pattern LINE = Pattern.compile("([a-z])=\\s?(.*)");

    public static SdpInfo parse(String body) throws MalformedInputError {
        SdpInfo session = new SdpInfo();
        SdpInfo current = session;
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            Matcher matcher = LINE.matcher(line);
            if (!matcher.matches()) {
                throw MalformedInputError.of(line, null);
            }
            String type = matcher.group(1);
            String value = matcher.group(2);
            if (type.equals("m")) {
                current = new SdpInfo();
                session.media.add(current);
            }
            // The "m" line itself reaches the else branch, so it is stored in the new section's
            // lines; "a=recvonly" has no colon and becomes name "recvonly" with an empty value.
            if (type.equals("a")) {
                int colon = value.indexOf(':');
                current.attributes.put(colon < 0 ? value : value.substring(0, colon), colon < 0 ? "" : value.substring(colon + 1));
            } else {
                current.lines.put(type, value);
            }
        }
        return session;
    }
}
