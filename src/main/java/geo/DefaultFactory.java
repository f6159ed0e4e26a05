/*
 * Holds an integer kind that is fixed when the factory is built.
 */
package geo;

public final class DefaultFactory {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}
