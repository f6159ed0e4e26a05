/*
 * Event logger that keeps the Measurement instance that events are recorded through.
 */
package logging;

import measurement.Measurement;

public final class EventLoggerImpl implements EventLogger {
    public final Measurement measurement;

    public EventLoggerImpl(Measurement measurement) {
        this.measurement = measurement;
    }
}
