/*
 * A work unit with a fixed onAttached callback and a mutable Attachment that stays null until set.
 */
package work;

public class WorkItem {
    public Attachment attachment;
    public final Runnable onAttached;

    public WorkItem(Runnable onAttached) {
        this.onAttached = onAttached;
    }
}
