/*
 * Sends a request, given opaque handles to a service and a message handler.
 */
package remote;

public interface RemoteCall {
    void sendRequest(Object serviceHandle, Object messageHandler);
}
