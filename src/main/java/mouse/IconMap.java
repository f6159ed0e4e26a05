/*
 * String-to-Integer HashMap created with a chosen initial capacity.
 */
package mouse;

import java.util.HashMap;

public final class IconMap extends HashMap<String, Integer> {
    public IconMap(int capacity) {
        super(capacity);
    }
}
