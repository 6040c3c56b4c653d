package work;

/**
 * A unit of work, with the attachment it runs for.
 */
public class WorkItem {
    public Attachment attachment;
    public final Runnable onAttached;

    public WorkItem(Runnable onAttached) {
        this.onAttached = onAttached;
    }
}
