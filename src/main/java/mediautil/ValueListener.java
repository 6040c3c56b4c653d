package mediautil;

/**
 * Receives values one at a time.
 */
public interface ValueListener {
    void accept(Object value);
}
