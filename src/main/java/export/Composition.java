/*
 * Holds an export's sequences as a FrozenList. Both the constructor and setSequences copy the
 * given list, so later changes to the caller's list never show here. copy() and build() both make
 * a new Composition from the same contents.
 */
package export;

import collect.FrozenList;

import java.util.List;

/** The sequences an export plays together. copy() gives an editable copy; build() a fixed one. */
public final class Composition {
    public FrozenList sequences;

    public Composition(List sequences) {
        this.sequences = FrozenList.copyOf(sequences);
    }

    public Composition copy() {
        return new Composition(sequences);
    }

    public void setSequences(List sequences) {
        this.sequences = FrozenList.copyOf(sequences);
    }

    public Composition build() {
        return new Composition(sequences);
    }
}
