package taskapi;

import tasks.TaskSource;

/**
 * The task that a remote call's result completes.
 */
public class TaskSink extends TaskSource {
}
