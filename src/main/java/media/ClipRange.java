/*
 * Keeps a clip's start, length and offset as fixed values. buildUpon copies them into a mutable
 * ClipRangeBuilder, so a caller can change one field and build a new ClipRange.
 */
package media;

/** The part of a media item that is used: length microseconds from start, placed at offset. */
public final class ClipRange {
    public final long start;
    public final long length;
    public final long offset;

    public ClipRange(long start, long length, long offset) {
        this.start = start;
        this.length = length;
        this.offset = offset;
    }

    public ClipRangeBuilder buildUpon() {
        ClipRangeBuilder builder = new ClipRangeBuilder();
        builder.start = start;
        builder.length = length;
        builder.offset = offset;
        return builder;
    }
}
