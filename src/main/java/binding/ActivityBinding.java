/*
 * Lets callers register result listeners and read the current Activity.
 */
package binding;

import android.app.Activity;

public interface ActivityBinding {
    void addListener(ResultListener listener);

    Activity getCurrentActivity();
}
