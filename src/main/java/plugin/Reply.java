/*
 * Answers a call with a result, or reports that the method is not implemented.
 */
package plugin;

public interface Reply {
    void success(Object result);

    void notImplemented();
}
