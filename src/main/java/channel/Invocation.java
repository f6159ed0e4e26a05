/*
 * Carries the method name of an incoming channel call.
 */
package channel;

public final class Invocation {
    public final String method;

    public Invocation(String method) {
        this.method = method;
    }
}
