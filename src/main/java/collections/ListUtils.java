/*
 * Wraps one item in an immutable single-element list.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List<Object> wrap(Object item) {
        return Collections.singletonList(item);
    }
}
