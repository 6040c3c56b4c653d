/*
 * Copies a FormatBuilder's fields into final ones, and buildUpon copies them back out. A format is
 * therefore changed by building upon it, editing the builder and constructing a new format; the
 * ColorSpec is shared, not duplicated.
 */
package media;

/** The format of a picture or stream, fixed once built. */
public final class MediaFormat {
    public final int width;
    public final int height;
    public final String sampleMimeType;
    public final ColorSpec colorInfo;

    public MediaFormat(FormatBuilder builder) {
        width = builder.width;
        height = builder.height;
        sampleMimeType = builder.sampleMimeType;
        colorInfo = builder.colorInfo;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.width = width;
        builder.height = height;
        builder.sampleMimeType = sampleMimeType;
        builder.colorInfo = colorInfo;
        return builder;
    }
}
