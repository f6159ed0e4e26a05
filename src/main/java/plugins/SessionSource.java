/*
 * Holds the CoreApp that session handling is based on.
 */
package plugins;

import app.CoreApp;

public final class SessionSource {
    public final CoreApp app;

    public SessionSource(CoreApp app) {
        this.app = app;
    }
}
