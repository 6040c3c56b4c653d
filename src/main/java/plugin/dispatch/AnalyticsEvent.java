/*
 * Wraps an int kind. invoke delivers the event to one listener by calling onAudioDisabled with the
 * given time and id.
 */
package plugin.dispatch;

public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }

    public void invoke(AnalyticsHub.Listener listener, AnalyticsHub.EventTime eventTime, int eventId) {
        listener.onAudioDisabled(eventTime, eventId);
    }
}
