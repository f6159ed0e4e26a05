/*
 * Supplies an object on demand through get.
 */
package inject;

public interface Provider {
    Object get();
}
