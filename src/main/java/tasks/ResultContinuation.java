/*
 * Continues work once settings load, and returns the task that follows.
 */
package tasks;

public interface ResultContinuation {
    PendingTask onSettingsLoaded(Object settings);
}
