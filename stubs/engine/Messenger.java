/* Stand-in for the host engine's messenger. */
package engine;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

public class Messenger {
    public final Map<String, Function<byte[], byte[]>> handlers = new HashMap<>();

    public void send(String channel, byte[] message, Consumer<byte[]> reply) {
        reply.accept(this.handlers.getOrDefault(channel, bytes -> null).apply(message));
    }
}
