/*
 * Listener interface with no methods, stored on each HttpRequest.
 */
package http;

public interface RequestListener {
}
