/*
 * Links a listener holder to the manager it was registered with. active starts as true and is
 * cleared when the registration is released.
 */
package registry;

import api.ListenerHolder;

import manager.ListenerManager;

public final class Registration {
    public final ListenerHolder holder;
    public final ListenerManager manager;
    public boolean active = true;

    public Registration(ListenerHolder holder, ListenerManager manager) {
        this.holder = holder;
        this.manager = manager;
    }
}
