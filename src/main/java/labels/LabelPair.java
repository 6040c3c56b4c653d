/*
 * Pair of untyped labels, both fixed at construction.
 */
package labels;

/** Two labels; either may be null. */
public final class LabelPair {
    public final Object first;
    public final Object second;

    public LabelPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
