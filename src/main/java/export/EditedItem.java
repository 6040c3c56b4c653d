/*
 * Pairs a media entry with a modified flag; toBuilder copies both so that build() recreates an
 * equal item.
 */
package export;

import media.MediaEntry;

/** A media entry as the export uses it. */
public final class EditedItem {
    public final MediaEntry entry;
    public final boolean modified;

    public EditedItem(MediaEntry entry, boolean modified) {
        this.entry = entry;
        this.modified = modified;
    }

    public EditedItemBuilder toBuilder() {
        EditedItemBuilder builder = new EditedItemBuilder().setEntry(entry);
        builder.modified = modified;
        return builder;
    }
}
