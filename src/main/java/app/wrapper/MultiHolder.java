/*
 * Keeps RTSP headers as an insertion-ordered map from normalized name to a list of values. The map
 * is filled from name-value pairs or from header lines, then wrapped in a HeaderSet. The same
 * value slot can instead hold a FrozenSequence.
 */
package app.wrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import collect.FrozenSequence;
import holders.Holder;
import mediautil.Checks;
import rtsp.HeaderSet;

/**
 * A holder in three roles: an RTSP header builder (value: names to values, in order), the methods
 * an OPTIONS response allows (value: their codes), and the loader group of a source wrapper.
 */
public class MultiHolder extends Holder {
    public MultiHolder(int capacity) {
        value = new LinkedHashMap<String, List<String>>(capacity);
    }

    public MultiHolder(FrozenSequence allowedMethods) {
        value = allowedMethods;
    }

    /**
     * CSeq is added first and User-Agent second; Session is added only when a session id is given.
     */
    public MultiHolder(String userAgent, String sessionId, int cseq) {
        this(8);
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    /**
     * A repeated name adds to the same list, in arrival order. This works only while value holds
     * the header map; otherwise the cast throws ClassCastException.
     */
    public MultiHolder add(String name, String headerValue) {
        ((Map<String, List<String>>) value).computeIfAbsent(HeaderSet.normalize(name), key -> new ArrayList<>()).add(headerValue);
        return this;
    }

    public MultiHolder addLines(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            // A line with no colon, or with the colon at index 0, fails the check. For example,
            // "CSeq: 1" splits at index 4 into "CSeq" and "1".
            Checks.check(colon > 0);
            add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        return this;
    }

    public HeaderSet buildHeaders() {
        return new HeaderSet(this);
    }
}
