/*
 * Holds a second Flutter EventChannel sink, kept in its own class apart from the barcode one.
 */
package scanner;

import io.flutter.plugin.common.EventChannel;

public class OrientationEventSink {
    public EventChannel.EventSink eventSink;
}
