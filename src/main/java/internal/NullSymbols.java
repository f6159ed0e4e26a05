/*
 * Shared NULL symbol that StateHolder stores in place of a null value.
 */
package internal;

import common.Symbol;

public final class NullSymbols {
    public static final Symbol NULL = new Symbol("NULL");
}
