/*
 * Holds one ServiceProxy and returns it unchanged from getService.
 */
package service;

public final class ServiceClient {
    private final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    public ServiceProxy getService() {
        return this.service;
    }
}
