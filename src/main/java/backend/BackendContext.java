/*
 * Groups an Android Context, a TimeSource and a DefaultFactory; all three are set once in the
 * constructor and exposed as final fields.
 */
package backend;

import android.content.Context;

import clock.TimeSource;

import geo.DefaultFactory;

public final class BackendContext {
    public final Context context;
    public final TimeSource timeSource;
    public final DefaultFactory factory;

    public BackendContext(Context context, TimeSource timeSource, DefaultFactory factory) {
        this.context = context;
        this.timeSource = timeSource;
        this.factory = factory;
    }
}
