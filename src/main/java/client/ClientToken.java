/*
 * Empty class with no state or behaviour of its own.
 */
package client;

public class ClientToken {
}
