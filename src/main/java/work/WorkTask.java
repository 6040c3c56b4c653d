/*
 * A FutureTask whose get() yields null once the runnable finishes and throws ExecutionException
 * wrapping anything the runnable throws.
 */
package work;

import java.util.concurrent.FutureTask;

public class WorkTask extends FutureTask<Void> {
    public WorkTask(Runnable work) {
        super(work, null);
    }
}
