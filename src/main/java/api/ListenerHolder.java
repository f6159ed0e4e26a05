/*
 * Holds a ListenerKey in a volatile field, so a key replaced on one thread is seen by readers on
 * others.
 */
package api;

public final class ListenerHolder {
    public volatile ListenerKey key;

    public ListenerHolder(ListenerKey key) {
        this.key = key;
    }
}
