/*
 * A TaskSource in another package that adds nothing of its own.
 */
package taskapi;

import tasks.TaskSource;

public class TaskSink extends TaskSource {
}
