/*
 * Carries the single useMslAltitude flag for location updates.
 */
package geo;

public final class LocationOptions {
    public final boolean useMslAltitude;

    public LocationOptions(boolean useMslAltitude) {
        this.useMslAltitude = useMslAltitude;
    }
}
