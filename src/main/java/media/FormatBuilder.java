/*
 * Holds mutable fields that the MediaFormat constructor copies in.
 */
package media;

/** Collects the fields of a MediaFormat. */
public final class FormatBuilder {
    public int width;
    public int height;
    public String sampleMimeType;
    public ColorSpec colorInfo;
}
