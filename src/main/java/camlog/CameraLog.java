package camlog;

import android.util.Log;

/**
 * The camera code's log.
 */
public final class CameraLog {
    private CameraLog() {}

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
