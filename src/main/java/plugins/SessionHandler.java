/*
 * Holds the SessionSource that a session handler was built from.
 */
package plugins;

public final class SessionHandler {
    public final SessionSource source;

    public SessionHandler(SessionSource source) {
        this.source = source;
    }
}
