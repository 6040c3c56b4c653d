/*
 * Hands each LoadRecord to every listener in list order; the copy-on-write list lets listeners
 * change during a dispatch while the loop keeps walking the list as it was when the loop began.
 */
package source;

import java.util.concurrent.CopyOnWriteArrayList;

import loading.LoadRecord;
import mediautil.ValueListener;

public class SourceEventDispatcher {
    public final CopyOnWriteArrayList<ValueListener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(LoadRecord record) {
        for (ValueListener listener : listeners) {
            listener.accept(record);
        }
    }
}
