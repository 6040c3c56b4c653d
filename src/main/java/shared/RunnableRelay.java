/*
 * Holds one executor reference, typed as Object and fixed at construction.
 */
package shared;

/** Passes work on to its executor. */
public final class RunnableRelay {
    public final Object executor;

    public RunnableRelay(Object executor) {
        this.executor = executor;
    }
}
