/*
 * Receives an integer error code when an operation fails.
 */
package callbacks;

public interface ErrorCallback {
    void onError(int code);
}
