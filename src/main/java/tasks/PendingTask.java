/*
 * Result holder that can be completed only once; later setResult calls return false and keep the
 * first result.
 */
package tasks;

public final class PendingTask {
    public boolean complete;
    public Object result;

    public synchronized boolean setResult(Object result) {
        if (this.complete) {
            return false;
        }
        this.result = result;
        this.complete = true;
        return true;
    }
}
