/*
 * Callback interface through which decoded images and their format arrive.
 */
package export;

import android.graphics.Bitmap;

import media.MediaFormat;

/** Receives decoded pictures: the format first, then the bitmap. */
public interface BitmapSink {
    void onFormat(MediaFormat format);

    void onBitmap(Bitmap bitmap);
}
