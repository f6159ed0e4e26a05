/*
 * Builds a PendingTask that is already complete with the given result.
 */
package results;

import tasks.PendingTask;

public final class TaskResults {
    public static PendingTask completed(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
