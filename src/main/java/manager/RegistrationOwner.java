/*
 * Holds the single Registration whose listener can later be released.
 */
package manager;

import registry.Registration;

public final class RegistrationOwner {
    public final Registration registration;

    public RegistrationOwner(Registration registration) {
        this.registration = registration;
    }
}
