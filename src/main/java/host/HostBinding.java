/*
 * Binding for one Activity that collects result listeners in a HashSet, so adding the same
 * listener twice keeps only one entry.
 */
package host;

import android.app.Activity;

import binding.ResultListener;

import embedding.PluginBinding;

import java.util.HashSet;
import java.util.Set;

public final class HostBinding implements PluginBinding {
    public final Activity activity;
    public final Set<ResultListener> listeners = new HashSet<>();

    public HostBinding(Activity activity) {
        this.activity = activity;
    }

    public void addListener(ResultListener listener) {
        this.listeners.add(listener);
    }
}
