/*
 * Marker interface for the sink that stream events are sent to.
 */
package channel;

public interface EventEmitter {
}
