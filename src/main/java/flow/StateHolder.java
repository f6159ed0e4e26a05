/*
 * Atomic state cell that stores the NULL symbol in place of null. getValue maps that symbol back
 * to null, while compareAndSet compares the raw stored references by identity.
 */
package flow;

import internal.NullSymbols;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    private final AtomicReference<Object> value;

    public StateHolder(Object initial) {
        this.value = new AtomicReference<>(initial == null ? NullSymbols.NULL : initial);
    }

    public Object getValue() {
        Object value = this.value.get();
        return value == NullSymbols.NULL ? null : value;
    }

    /**
     * Because the raw reference is compared, a cell created with null must be expected as
     * NullSymbols.NULL, not as null.
     */
    public boolean compareAndSet(Object expect, Object update) {
        return this.value.compareAndSet(expect, update);
    }
}
