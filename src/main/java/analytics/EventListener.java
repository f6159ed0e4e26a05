/*
 * Receives analytics events handed over as an Android Bundle.
 */
package analytics;

import android.os.Bundle;

public interface EventListener {
    void logEventFromBundle(Bundle bundle);
}
