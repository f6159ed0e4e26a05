/*
 * Exposes varargs items by index; get throws for any index outside zero to size minus one.
 */
package collect;

public final class FixedList {
    private final Object[] items;
    public final int size;

    public FixedList(Object... items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        return this.items[index];
    }
}
