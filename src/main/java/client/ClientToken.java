package client;

/**
 * Identifies the client that makes a remote request.
 */
public class ClientToken {
}
