package client;

public class ServiceClient {
    public final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    /** The connected service. */
    public Object q() {
        return service;
    }
}
