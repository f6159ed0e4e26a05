/*
 * Handles a connectivity-check invocation and answers through a Reply.
 */
package channel;

import plugin.Reply;

public interface CallHandler {
    void checkConnectivity(Invocation call, Reply result);
}
