/*
 * Keeps work items in pending and active sets and in a lookup by key, all public and filled by
 * callers; dispatch only passes an item to the consumer and leaves those collections untouched.
 */
package work;

import java.util.HashMap;
import java.util.HashSet;

import mediautil.ValueListener;

public class WorkQueue {
    public final HashSet<WorkItem> pending = new HashSet<>();
    public final HashSet<WorkItem> active = new HashSet<>();
    public final HashMap<Object, WorkItem> byKey = new HashMap<>();
    public final ValueListener consumer;

    public WorkQueue(ValueListener consumer) {
        this.consumer = consumer;
    }

    /** Hands the item over to the queue's consumer. */
    public void dispatch(WorkItem item) {
        consumer.accept(item);
    }
}
