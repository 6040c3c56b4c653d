package app.wrapper;

/**
 * Names one loader of a group by its key.
 */
public class LoaderRef {
    public final Object key;

    public LoaderRef(Object key) {
        this.key = key;
    }
}
