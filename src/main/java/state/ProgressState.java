/*
 * State that carries whatever progress value the caller supplies.
 */
package state;

public final class ProgressState extends State {
    public ProgressState(int progress) {
        super(progress);
    }
}
