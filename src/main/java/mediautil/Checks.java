/*
 * Guards preconditions: check throws IllegalArgumentException on false, and checkNotNull throws
 * NullPointerException on null or else returns the value for inline use.
 */
package mediautil;

public final class Checks {
    private Checks() {}

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
