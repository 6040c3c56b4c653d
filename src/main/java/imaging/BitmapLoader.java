/*
 * Holds what an export image load needs: a listener for output formats and errors, an executor,
 * and the BitmapSink that receives the image. It also carries public gain-map and progress fields
 * that callers set and read.
 */
package imaging;

import export.BitmapSink;

import java.util.concurrent.ExecutorService;

import media.MediaFormat;

/** Loads an image for export and hands it to its consumer on the executor. */
public final class BitmapLoader {
    public final Listener listener;
    public final ExecutorService executor;
    public final BitmapSink consumer;
    public boolean gainmapEnabled;
    /** Percent done. */
    public int progress;

    public BitmapLoader(Listener listener, ExecutorService executor, BitmapSink consumer) {
        this.listener = listener;
        this.executor = executor;
        this.consumer = consumer;
    }

    /**
     * Receives the output format for a track type, or the failure as an ExportError.
     */
    public interface Listener {
        void onOutputFormat(int trackType, MediaFormat format);

        void onError(ExportError error);
    }
}
