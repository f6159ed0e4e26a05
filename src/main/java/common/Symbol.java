/*
 * A named marker object; it has no equals override, so two symbols are equal only when they are
 * the same object.
 */
package common;

public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }
}
