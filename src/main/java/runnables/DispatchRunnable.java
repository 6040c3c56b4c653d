/*
 * Performs one deferred delivery chosen by kind. For kind 8 the loader's consumer gets the format
 * before the bitmap, and progress is set to 100 only after both calls return, so a consumer that
 * throws leaves progress as it was. Every other kind, not just 17, casts target to a SinkListener
 * and payload to FrameProcessingError and passes the payload to notifyError.
 */
package runnables;

import android.graphics.Bitmap;

import app.wrapper.MultiplexAdapter;

import imaging.BitmapLoader;

import media.FrameProcessingError;
import media.MediaFormat;

import videosink.SinkListener;

/**
 * A Runnable whose kind picks the work: 8 hands a decoded bitmap to the loader's consumer, 17
 * tells a sink listener of an error.
 */
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object payload;
    public final int kind;

    public DispatchRunnable(Object owner, Object target, Object payload, int kind) {
        this.owner = owner;
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            // owner is the adapter whose target is the loader; target the bitmap, payload its format.
            BitmapLoader loader = (BitmapLoader) ((MultiplexAdapter) owner).target;
            loader.consumer.onFormat((MediaFormat) payload);
            loader.consumer.onBitmap((Bitmap) target);
            loader.progress = 100;
        } else {
            // owner is the listener's holder.
            ((SinkListener) target).notifyError((FrameProcessingError) payload);
        }
    }
}
