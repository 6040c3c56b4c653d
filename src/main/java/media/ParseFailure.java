/*
 * An IOException for input that cannot be parsed, flagged as malformed or not. createForMalformed
 * sets the flag, and subclasses pass their own value through the protected constructor.
 */
package media;

import java.io.IOException;

public class ParseFailure extends IOException {
    /** Whether the input itself was malformed, rather than merely unsupported. */
    public final boolean contentIsMalformed;

    protected ParseFailure(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParseFailure createForMalformed(String message, Throwable cause) {
        return new ParseFailure(message, cause, true);
    }
}
