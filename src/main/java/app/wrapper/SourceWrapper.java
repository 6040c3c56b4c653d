package app.wrapper;

/**
 * A media source whose holder holds its loader group.
 */
public class SourceWrapper {
    public final MultiHolder holder;

    public SourceWrapper(MultiHolder holder) {
        this.holder = holder;
    }
}
