/*
 * Exception carrying a numeric code, which its message repeats. Outside code can build one only
 * through create.
 */
package imaging;

/** An export failure with its error code. */
public final class ExportError extends Exception {
    public final int code;

    private ExportError(int code, Throwable cause) {
        super("Export error " + code, cause);
        this.code = code;
    }

    public static ExportError create(int code, Throwable cause) {
        return new ExportError(code, cause);
    }
}
