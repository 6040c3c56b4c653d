package scanner;

import io.flutter.plugin.common.EventChannel;

/**
 * The barcode event channel's handler; eventSink is set while a listener is subscribed.
 */
public class BarcodeEventSink {
    public EventChannel.EventSink eventSink;
}
