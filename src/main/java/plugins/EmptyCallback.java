/*
 * Callback whose invoke accepts any outcome and ignores it.
 */
package plugins;

public final class EmptyCallback {
    public EmptyCallback(int kind) {
    }

    public void invoke(Object outcome) {
        // A purchases update asks for no answer.
    }
}
