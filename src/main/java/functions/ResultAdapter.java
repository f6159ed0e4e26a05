/*
 * Forwards each outcome, whether an exception or null, straight to the wrapped EmptyCallback.
 */
package functions;

import plugins.EmptyCallback;

public final class ResultAdapter {
    public final EmptyCallback callback;

    public ResultAdapter(int kind, EmptyCallback callback) {
        this.callback = callback;
    }

    public void invoke(Object outcome) {
        this.callback.invoke(outcome);
    }
}
