/*
 * Marker interface with no methods for listeners that activity bindings store.
 */
package binding;

public interface ResultListener {
}
