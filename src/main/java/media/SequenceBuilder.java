/*
 * Gathers items in a FrozenListBuilder sized by the given capacity, together with a looping flag,
 * then build turns them into an ItemSequence. build casts items back, so the field must still hold
 * a FrozenListBuilder.
 */
package media;

import collect.FrozenCollectionBuilder;
import collect.FrozenListBuilder;

import export.ItemSequence;

/** Collects the items and the looping flag of an ItemSequence. */
public final class SequenceBuilder {
    public FrozenCollectionBuilder items;
    public boolean looping;

    public SequenceBuilder(int capacity) {
        items = new FrozenListBuilder(capacity);
    }

    public ItemSequence build() {
        return new ItemSequence(((FrozenListBuilder) items).build(), looping);
    }
}
