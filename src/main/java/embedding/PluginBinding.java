/*
 * Marker interface implemented by host bindings such as HostBinding.
 */
package embedding;

public interface PluginBinding {
}
