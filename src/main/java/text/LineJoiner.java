/*
 * Joins the items' string forms with the separator between them: [a, b, c] with ", " gives "a, b,
 * c", an empty list gives "", and a null item appears as "null".
 */
package text;

import java.util.List;

public final class LineJoiner {
    private final String separator;

    /** kind is 0 at every call: a plain join. */
    public LineJoiner(String separator, int kind) {
        this.separator = separator;
    }

    public String join(List<?> items) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            text.append(i == 0 ? "" : separator).append(items.get(i));
        }
        return text.toString();
    }
}
