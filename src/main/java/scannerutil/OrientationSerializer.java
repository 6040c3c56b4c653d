/*
 * Gives a Flutter device orientation as its enum constant name; a null orientation throws
 * NullPointerException.
 */
package scannerutil;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public final class OrientationSerializer {
    private OrientationSerializer() {}

    public static String serialize(PlatformChannel.DeviceOrientation orientation) {
        return orientation.name();
    }
}
