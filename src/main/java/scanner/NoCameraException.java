package scanner;

/**
 * No camera matches the request.
 */
public class NoCameraException extends Exception {
}
