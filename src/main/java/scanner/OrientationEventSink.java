package scanner;

import io.flutter.plugin.common.EventChannel;

/**
 * The orientation event channel's handler; eventSink is set while a listener is subscribed.
 */
public class OrientationEventSink {
    public EventChannel.EventSink eventSink;
}
