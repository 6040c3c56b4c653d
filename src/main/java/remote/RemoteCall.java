package remote;

/**
 * Sends a request to a remote service.
 */
public interface RemoteCall {
    void sendRequest(Object serviceHandle, Object messageHandler);
}
