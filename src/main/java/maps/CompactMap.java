/*
 * HashMap of Object keys and values, created with a chosen initial capacity.
 */
package maps;

import java.util.HashMap;

public final class CompactMap extends HashMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
