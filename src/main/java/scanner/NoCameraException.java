/*
 * Another stateless checked exception; callers can tell it apart from the others only by its type.
 */
package scanner;

public class NoCameraException extends Exception {
}
