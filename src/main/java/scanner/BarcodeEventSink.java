/*
 * Holds one Flutter EventChannel sink in a public field that stays null until assigned.
 */
package scanner;

import io.flutter.plugin.common.EventChannel;

public class BarcodeEventSink {
    public EventChannel.EventSink eventSink;
}
