/*
 * A checked exception with no message or state of its own; only its type sets it apart.
 */
package scanner;

public class AlreadyStartedException extends Exception {
}
