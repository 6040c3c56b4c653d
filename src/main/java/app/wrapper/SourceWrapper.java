/*
 * Holds one MultiHolder, fixed at construction and never replaced.
 */
package app.wrapper;

public class SourceWrapper {
    public final MultiHolder holder;

    public SourceWrapper(MultiHolder holder) {
        this.holder = holder;
    }
}
