/*
 * Mutable form of EditedItem; the entry starts null and modified starts false until set.
 */
package export;

import media.MediaEntry;

/** Collects the fields of an EditedItem. */
public final class EditedItemBuilder {
    public MediaEntry entry;
    public boolean modified;

    public EditedItemBuilder setEntry(MediaEntry entry) {
        this.entry = entry;
        return this;
    }

    public EditedItem build() {
        return new EditedItem(entry, modified);
    }
}
