/*
 * Normalizes MIME type strings for comparison; Locale.ROOT keeps the lowering the same whatever
 * the device's language.
 */
package media;

import java.util.Locale;

/** MIME type helpers. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {}

    /** MIME types are case-insensitive: compare them trimmed and in lower case. */
    public static String normalize(String mimeType) {
        return mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
