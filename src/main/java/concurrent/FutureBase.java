/*
 * Futures built on this class set their value slot atomically through Helper's field updater, and
 * complete runs every listener in order. Listeners are kept in a copy-on-write list, so complete
 * iterates over a snapshot.
 */
package concurrent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class FutureBase {
    public static final Helper HELPER = new Helper();
    public volatile Object value;
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static void complete(FutureBase future) {
        for (Runnable listener : future.listeners) {
            listener.run();
        }
    }

    public static final class Helper {
        /**
         * The updater reflects on a volatile Object field named exactly value, so renaming that
         * field breaks class initialisation.
         */
        private static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE = AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

        public boolean casValue(FutureBase future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
