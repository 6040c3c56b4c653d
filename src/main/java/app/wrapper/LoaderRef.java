/*
 * Wraps one key object, fixed at construction.
 */
package app.wrapper;

public class LoaderRef {
    public final Object key;

    public LoaderRef(Object key) {
        this.key = key;
    }
}
