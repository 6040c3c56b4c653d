/*
 * Holds ClipRange fields that can change. setStart chains, and build makes a new ClipRange from
 * the current values on each call.
 */
package media;

/** Collects the fields of a ClipRange. */
public final class ClipRangeBuilder {
    public long start;
    public long length;
    public long offset;

    public ClipRangeBuilder setStart(long start) {
        this.start = start;
        return this;
    }

    public ClipRange build() {
        return new ClipRange(start, length, offset);
    }
}
