/*
 * Illegal-state error whose message includes the offending kind number.
 */
package errors;

public final class UnexpectedStateException extends IllegalStateException {
    public UnexpectedStateException(int kind) {
        super("Unexpected state, kind " + kind);
    }
}
