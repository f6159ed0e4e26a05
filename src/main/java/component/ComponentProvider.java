/*
 * Supplies a component instance each time get is called.
 */
package component;

public interface ComponentProvider {
    Object get();
}
