/*
 * Holds a ServiceProxy and returns it unchanged from getService.
 */
package client;

public class ServiceClient {
    public final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    public ServiceProxy getService() {
        return service;
    }
}
