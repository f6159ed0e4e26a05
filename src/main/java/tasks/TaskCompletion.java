/*
 * Wraps a PendingTask. setResult throws if the task is already complete, while complete only
 * reports success as a boolean.
 */
package tasks;

public final class TaskCompletion {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        if (!this.task.setResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean complete(Object result) {
        return this.task.setResult(result);
    }
}
