package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's EventChannel, which no registry here serves: the sink that the
 * Dart side listens on.
 */
public class EventChannel {
    /**
     * Unlike Flutter's EventSink, this one has no endOfStream.
     */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
