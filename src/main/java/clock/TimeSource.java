/*
 * Holds an integer kind that is fixed when the time source is built.
 */
package clock;

public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
