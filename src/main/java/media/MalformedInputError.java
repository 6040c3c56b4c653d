/*
 * A ParseFailure always marked as malformed content, made only through the of factory because its
 * constructor is private.
 */
package media;

public class MalformedInputError extends ParseFailure {
    private MalformedInputError(String message, Throwable cause) {
        super(message, cause, true);
    }

    public static MalformedInputError of(String message, Throwable cause) {
        return new MalformedInputError(message, cause);
    }
}
