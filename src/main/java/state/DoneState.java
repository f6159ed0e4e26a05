/*
 * Final state, with its progress fixed at one hundred.
 */
package state;

public final class DoneState extends State {
    public DoneState() {
        super(100);
    }
}
