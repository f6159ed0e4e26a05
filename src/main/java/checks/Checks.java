/*
 * Null-safe equality check that delegates to Objects.equals.
 */
package checks;

import java.util.Objects;

public final class Checks {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
