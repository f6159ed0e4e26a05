/*
 * Marker interface for analytics event loggers.
 */
package logging;

public interface EventLogger {
}
