/*
 * Rebuilds a Composition in which only the first item of the first sequence gets a new clipping
 * range. Every other item, the sequence's looping flag and the other sequences are carried into
 * fresh builders, and index 0 is replaced at each level.
 */
package shared;

import export.Composition;
import export.EditedItem;
import export.EditedItemBuilder;
import export.ItemSequence;

import java.util.ArrayList;

import media.ClipRange;
import media.ClipRangeBuilder;
import media.MediaEntry;
import media.SequenceBuilder;

/** Cuts a composition to a window. */
public final class Clipper {
    private Clipper() {}

    /**
     * A new composition whose first item starts at start (when clipStart) and ends at end, but not
     * past its own end, its old start plus length (when clipEnd); the rest is kept.
     */
    public static Composition clip(Composition composition, long end, long length, long start, boolean clipStart, boolean clipEnd) {
        ItemSequence sequence = (ItemSequence) composition.sequences.get(0);
        EditedItem item = (EditedItem) sequence.items.get(0);
        MediaEntry entry = item.entry;
        ClipRange clipping = entry.clipping;
        ClipRangeBuilder range = clipping.buildUpon();
        if (clipStart) {
            range.setStart(start);
        }
        if (clipEnd) {
            // Measured from range.start, which is already the new start when clipStart is set: old
            // start 1000, length 5000, end 4000 and start 2000 give min(4000, 6000) - 2000 = 2000;
            // without clipStart it is 4000 - 1000 = 3000.
            range.length = Math.min(end, clipping.start + length) - range.start;
        }
        EditedItemBuilder itemBuilder = item.toBuilder().setEntry(entry.buildUpon().setClipping(range.build()).build());
        ArrayList items = new ArrayList<>(sequence.items);
        items.set(0, itemBuilder.build());
        SequenceBuilder sequenceBuilder = new SequenceBuilder(items.size());
        sequenceBuilder.items.addAll(items);
        sequenceBuilder.looping = sequence.looping;
        ArrayList sequences = new ArrayList<>(composition.sequences);
        sequences.set(0, sequenceBuilder.build());
        Composition clipped = composition.copy();
        clipped.setSequences(sequences);
        return clipped.build();
    }
}
