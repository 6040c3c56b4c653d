/*
 * Read-only list backed by an array that is never written after construction.
 */
package collect;

import java.util.Collection;

public final class FrozenList<E> extends FrozenSequence<E> {
    /**
     * One shared instance serves every empty() call, whatever the element type.
     */
    private static final FrozenList<Object> EMPTY = new FrozenList<>(new Object[0]);

    private final Object[] items;

    FrozenList(Object[] items) {
        this.items = items;
    }

    public static <E> FrozenList<E> empty() {
        return (FrozenList<E>) EMPTY;
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> items) {
        // toArray takes a snapshot, so later changes to the source collection do not show in the
        // list.
        return new FrozenList<>(items.toArray());
    }

    @Override
    public E get(int index) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
