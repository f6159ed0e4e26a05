/*
 * Callback that receives a location result typed as a plain Object.
 */
package api;

public interface Notifier {
    void onLocationResult(Object value);
}
