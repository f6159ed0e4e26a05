/*
 * Tracks listeners by key. release removes a key under the object's lock and reports whether that
 * key was present.
 */
package manager;

import api.ListenerKey;

import java.util.HashMap;
import java.util.Map;

public final class ListenerManager {
    public final Map<ListenerKey, Object> listeners = new HashMap<>();

    public synchronized boolean release(ListenerKey key, int methodKey) {
        return this.listeners.remove(key) != null;
    }
}
