/*
 * Consumes a decoded channel reply and reports the outcome to a ResultAdapter: an
 * IllegalStateException on failure, or null on success. An empty or one-element list counts as
 * success.
 */
package billing;

import functions.ResultAdapter;

import java.util.List;
import java.util.function.Consumer;

public final class ReplyHandler implements Consumer<Object> {
    public final ResultAdapter adapter;
    public final String channelName;

    public ReplyHandler(ResultAdapter adapter, String channelName, int kind) {
        this.adapter = adapter;
        this.channelName = channelName;
    }

    @Override
    public void accept(Object answer) {
        // No list: nobody listens. A longer list holds an error's code and message.
        if (!(answer instanceof List)) {
            this.adapter.invoke(new IllegalStateException("No listener on channel " + this.channelName));
        } else if (((List) answer).size() > 1) {
            List list = (List) answer;
            // A reply list of "E1" and "bad" yields an exception reading "E1: bad".
            this.adapter.invoke(new IllegalStateException(list.get(0) + ": " + list.get(1)));
        } else {
            this.adapter.invoke(null);
        }
    }
}
