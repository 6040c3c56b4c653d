package mediautil;

import android.os.Build;

import java.util.Locale;

public final class MediaUtil {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private MediaUtil() {}

    public static long toMicros(long millis) {
        return millis * 1000;
    }

    /** Formats with the US locale, so numbers never depend on the device's language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
