package scanner;

/**
 * The scanner was started while already running.
 */
public class AlreadyStartedException extends Exception {
}
