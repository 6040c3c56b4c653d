package scannerutil;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

/**
 * Names a device orientation for the event channel.
 */
public final class OrientationSerializer {
    private OrientationSerializer() {}

    public static String serialize(PlatformChannel.DeviceOrientation orientation) {
        return orientation.name();
    }
}
