/*
 * Pairs an item sequence with a looping flag, both fixed at construction.
 */
package export;

import collect.FrozenSequence;

/** Edited items played one after the other. */
public final class ItemSequence {
    public final FrozenSequence items;
    public final boolean looping;

    public ItemSequence(FrozenSequence items, boolean looping) {
        this.items = items;
        this.looping = looping;
    }
}
