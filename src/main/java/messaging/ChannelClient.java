/*
 * Sends messages on one named channel. send encodes the message with the Codec and passes the
 * bytes to the Messenger, then decodes the reply bytes before handing them to the caller's
 * consumer. A null reply reaches the consumer as null.
 */
package messaging;

import channel.Codec;

import engine.Messenger;

import java.util.function.Consumer;

public final class ChannelClient {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    public ChannelClient(Messenger messenger, String name, Codec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Consumer<Object> reply) {
        this.messenger.send(this.name, this.codec.encode(message), answer -> reply.accept(this.codec.decode(answer)));
    }
}
