/*
 * Stores a result and marks itself complete; a second call overwrites the result and stays
 * complete.
 */
package tasks;

public class TaskSource {
    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }
}
