/*
 * Has no fields and no equals override, so hash-map lookups by this key use object identity.
 */
package api;

public final class ListenerKey {
}
