package tasks;

/**
 * The completing side of a task: set once with its result.
 */
public class TaskSource {
    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }
}
