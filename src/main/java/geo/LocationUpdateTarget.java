/*
 * Pairs a LocationClient with the LocationOptions for its updates; the options may be null.
 */
package geo;

public final class LocationUpdateTarget {
    public final LocationClient client;
    public final LocationOptions options;

    public LocationUpdateTarget(LocationClient client, LocationOptions options) {
        this.client = client;
        this.options = options;
    }
}
