/*
 * Holds one RTSP message's headers in a frozen multimap built from a builder's map. Lookups accept
 * a name in any case because every name is first mapped to one spelling. normalize first checks
 * the irregular names, then capitalizes the first letter and each letter after a dash and lowers
 * the rest. get returns only the first value for a name, and finds one only if the stored names
 * were normalized the same way.
 */
package rtsp;

import java.util.Map;

import app.wrapper.MultiHolder;
import collect.FrozenList;
import collect.FrozenMultimap;

/**
 * The headers of one RTSP message, each name in one spelling with its values in order.
 */
public final class HeaderSet {
    // Names whose usual spelling is not one capital after each dash.
    private static final String[] IRREGULAR = {"CSeq", "RTP-Info", "WWW-Authenticate"};

    public final FrozenMultimap<String, String> values;

    public HeaderSet(MultiHolder builder) {
        values = new FrozenMultimap<>((Map) builder.value);
    }

    /** "content-base" gives "Content-Base". */
    public static String normalize(String name) {
        // Matching ignores case, so cseq gives CSeq.
        for (String irregular : IRREGULAR) {
            if (irregular.equalsIgnoreCase(name)) {
                return irregular;
            }
        }
        StringBuilder spelling = new StringBuilder(name.length());
        boolean wordStart = true;
        for (char c : name.toCharArray()) {
            spelling.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = c == '-';
        }
        return spelling.toString();
    }

    public String get(String name) {
        FrozenList<String> list = values.get(normalize(name));
        // An absent name gives null rather than an empty string.
        return list.isEmpty() ? null : list.get(0);
    }

    public FrozenMultimap<String, String> asMultimap() {
        return values;
    }
}
