/*
 * Groups a LocationManager, a platform LocationListener and a Listener for delivered locations. It
 * also has position and error callbacks that callers can set or clear at any time. The nested
 * interfaces are the single-method callbacks for position changes and for location delivery.
 */
package geo;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import callbacks.ErrorCallback;

public final class LocationClient {
    public final LocationManager provider;
    public final LocationListener callback;
    public final Listener listener;
    public PositionCallback positionCallback;
    public ErrorCallback errorCallback;

    public LocationClient(LocationManager provider, LocationListener callback, Listener listener) {
        this.provider = provider;
        this.callback = callback;
        this.listener = listener;
    }

    public interface PositionCallback {
        void onPositionChanged(Location location);
    }

    public interface Listener {
        void onLocation(Location location);
    }
}
