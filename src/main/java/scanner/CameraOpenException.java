/*
 * A checked exception with no message or state, told apart from the others by type alone.
 */
package scanner;

public class CameraOpenException extends Exception {
}
