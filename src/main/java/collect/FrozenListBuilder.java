/*
 * Collects items in an ArrayList and freezes them into a FrozenList on build.
 */
package collect;

import java.util.ArrayList;

public final class FrozenListBuilder<E> extends FrozenCollectionBuilder<E> {
    private final ArrayList<E> items;

    public FrozenListBuilder() {
        this(4);
    }

    public FrozenListBuilder(int capacity) {
        items = new ArrayList<>(capacity);
    }

    @Override
    public FrozenListBuilder<E> add(E item) {
        items.add(item);
        return this;
    }

    public FrozenList<E> build() {
        // Each build copies the items, so items added later never change a list built earlier.
        return FrozenList.copyOf(items);
    }
}
