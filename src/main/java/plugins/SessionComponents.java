/*
 * Singleton holder whose static create builds a new SessionSource for the given app on every call.
 */
package plugins;

import app.CoreApp;

public final class SessionComponents {
    public static final SessionComponents INSTANCE = new SessionComponents();

    private SessionComponents() {
    }

    public static SessionSource create(CoreApp app) {
        return new SessionSource(app);
    }
}
