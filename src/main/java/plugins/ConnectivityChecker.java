/*
 * Maps a network's capabilities to a list of transport names used as connectivity answers. It also
 * holds the event sink that stream callbacks set and clear.
 */
package plugins;

import static android.net.NetworkCapabilities.*;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import channel.EventEmitter;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityChecker {
    /**
     * TRANSPORTS and NAMES are parallel arrays that must keep the same length and order. The
     * answer follows this order, so a network with cellular and VPN transports yields vpn then
     * mobile.
     */
    private static final int[] TRANSPORTS = {TRANSPORT_WIFI, TRANSPORT_ETHERNET, TRANSPORT_VPN, TRANSPORT_CELLULAR, TRANSPORT_BLUETOOTH};
    private static final String[] NAMES = {"wifi", "ethernet", "vpn", "mobile", "bluetooth"};

    public final ConnectivityManager connectivityManager;
    public EventEmitter eventSink;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public static List<String> getConnectionTypes(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            // Null capabilities, for example when there is no active network, give the single
            // answer none.
            return List.of("none");
        }
        List<String> types = new ArrayList<>();
        for (int i = 0; i < TRANSPORTS.length; i++) {
            if (capabilities.hasTransport(TRANSPORTS[i])) {
                types.add(NAMES[i]);
            }
        }
        // Capabilities that match none of the five listed transports give other instead of an
        // empty list.
        return types.isEmpty() ? List.of("other") : types;
    }
}
