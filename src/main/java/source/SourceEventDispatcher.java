package source;

import java.util.concurrent.CopyOnWriteArrayList;

import loading.LoadRecord;
import mediautil.ValueListener;

/**
 * Sends a media source's load events to its listeners.
 */
public class SourceEventDispatcher {
    public final CopyOnWriteArrayList<ValueListener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(LoadRecord record) {
        for (ValueListener listener : listeners) {
            listener.accept(record);
        }
    }
}
