/*
 * Base builder whose addAll passes each item to the subclass's add, in iteration order.
 */
package collect;

public abstract class FrozenCollectionBuilder<E> {
    public abstract FrozenCollectionBuilder<E> add(E item);

    public FrozenCollectionBuilder<E> addAll(Iterable<? extends E> items) {
        for (E item : items) {
            add(item);
        }
        return this;
    }
}
