package work;

import java.util.concurrent.FutureTask;

/**
 * The task that owns attached work; done once it has run.
 */
public class WorkTask extends FutureTask<Void> {
    public WorkTask(Runnable work) {
        super(work, null);
    }
}
