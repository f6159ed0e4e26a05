/*
 * Base state that holds an immutable integer progress value.
 */
package state;

public abstract class State {
    public final int progress;

    protected State(int progress) {
        this.progress = progress;
    }
}
