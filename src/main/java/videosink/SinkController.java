/*
 * Keeps listener and executor pairs in a copy-on-write list, so holders can be added or removed
 * while the list is walked. Each holder ties one listener to one Executor for the whole of its
 * lifetime.
 */
package videosink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** The video sink's listeners, each with the executor it is called on. */
public final class SinkController {
    public final List<ListenerHolder> listenerHolders = new CopyOnWriteArrayList<>();

    public static final class ListenerHolder {
        public final SinkListener listener;
        public final Executor executor;

        public ListenerHolder(SinkListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }
    }
}
