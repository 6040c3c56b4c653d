/*
 * Groups three int codes for a picture's color space, range and transfer as fixed values, with one
 * shared default for images.
 */
package media;

/** The color space, range and transfer of a picture. */
public final class ColorSpec {
    /** sRGB: BT.709 primaries, full range, sRGB transfer. */
    public static final ColorSpec DEFAULT_IMAGE = new ColorSpec(1, 1, 2);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public ColorSpec(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
