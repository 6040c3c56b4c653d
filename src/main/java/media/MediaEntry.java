/*
 * Keeps a clipping range fixed; buildUpon starts a builder with the same range for making a
 * changed copy.
 */
package media;

/** A media item with its clipping. */
public final class MediaEntry {
    public final ClipRange clipping;

    public MediaEntry(ClipRange clipping) {
        this.clipping = clipping;
    }

    public MediaEntryBuilder buildUpon() {
        return new MediaEntryBuilder().setClipping(clipping);
    }
}
