package io.flutter.embedding.engine.systemchannels;

/**
 * Stand-in for the Flutter engine's PlatformChannel, which no registry here serves: its orientations.
 */
public class PlatformChannel {
    public enum DeviceOrientation {
        PORTRAIT_UP,
        PORTRAIT_DOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}
