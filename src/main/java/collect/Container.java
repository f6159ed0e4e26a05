/*
 * Pairs two objects of any type, and also has a pointer-icon map shared by all instances.
 */
package collect;

import mouse.IconMap;

public final class Container {
    public static IconMap pointerIcons;
    public final Object first;
    public final Object second;

    public Container(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
