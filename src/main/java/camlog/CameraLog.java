/*
 * Writes every message at error level through Android's Log.
 */
package camlog;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {}

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
