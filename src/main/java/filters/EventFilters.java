/*
 * Shared mutable sets of blocked origins and blocked event names, plus two reserved bundle keys.
 */
package filters;

import collect.FixedList;

import java.util.HashSet;
import java.util.Set;

public final class EventFilters {
    public static final Set<String> blockedOrigins = new HashSet<>();
    public static final Set<String> blockedEvents = new HashSet<>();
    public static final FixedList reservedKeys = new FixedList("_o", "_r");
}
