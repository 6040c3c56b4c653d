/*
 * Small conversions: millis to micros by multiplying by 1000, so 5 ms gives 5000, and formatting
 * with a fixed locale.
 */
package mediautil;

import java.util.Locale;

public final class MediaUtil {
    private MediaUtil() {}

    public static long toMicros(long millis) {
        return millis * 1000;
    }

    /** Formats with the US locale, so numbers never depend on the device's language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
