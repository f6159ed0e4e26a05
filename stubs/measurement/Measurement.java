/* Stand-in for the analytics service: it logs each event. */
package measurement;

import android.os.Bundle;
import android.util.Log;

public class Measurement {
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("Measurement", origin + " " + name + " " + params);
    }
}
