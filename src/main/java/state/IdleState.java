/*
 * State with zero progress; each instance is distinct from the shared InitialState.
 */
package state;

public final class IdleState extends State {
    public IdleState() {
        super(0);
    }
}
