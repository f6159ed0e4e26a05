/*
 * Receives an event sink when a stream starts and is notified when the stream is cancelled.
 */
package channel;

public interface StreamListener {
    void setEventSink(Object arguments, EventEmitter eventEmitter);

    void onCancel();
}
