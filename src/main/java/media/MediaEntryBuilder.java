/*
 * Holds a clipping that setClipping replaces and chains; build wraps the current one in a new
 * MediaEntry.
 */
package media;

/** Collects the fields of a MediaEntry. */
public final class MediaEntryBuilder {
    public ClipRange clipping;

    public MediaEntryBuilder setClipping(ClipRange clipping) {
        this.clipping = clipping;
        return this;
    }

    public MediaEntry build() {
        return new MediaEntry(clipping);
    }
}
