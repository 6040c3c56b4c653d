/*
 * Stamps events with the elapsed-realtime clock and the period they concern, then passes each one
 * to every registered listener through the event's own invoke. Listeners are held in a
 * copy-on-write list, so a send iterates a snapshot and adding or removing a listener during a
 * send does not disturb it. The period tracker only stores the reading period for callers to
 * consult.
 */
package plugin.dispatch;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import source.PeriodId;

/**
 * Collects the player's events and sends them to its analytics listeners.
 */
public class AnalyticsHub {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime generateEventTime(PeriodId periodId) {
        // elapsedRealtime counts from boot, sleep included, so event times stay comparable when
        // the wall clock changes.
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, AnalyticsEvent event) {
        for (Listener listener : listeners) {
            event.invoke(listener, eventTime, eventId);
        }
    }

    public interface Listener {
        void onAudioDisabled(EventTime eventTime, int eventId);
    }

    /** Which period the player is reading. */
    public static class PeriodTracker {
        public PeriodId readingPeriod;
    }

    /** When, and for which period, an event happened. */
    public static final class EventTime {
        public final long realtimeMs;
        public final PeriodId periodId;

        public EventTime(long realtimeMs, PeriodId periodId) {
            this.realtimeMs = realtimeMs;
            this.periodId = periodId;
        }
    }
}
