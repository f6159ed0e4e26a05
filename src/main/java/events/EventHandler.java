/*
 * Holds the ConnectivityChecker whose event sink the stream calls update.
 */
package events;

import plugins.ConnectivityChecker;

public final class EventHandler {
    public final ConnectivityChecker plugin;

    public EventHandler(ConnectivityChecker plugin) {
        this.plugin = plugin;
    }
}
