/*
 * Checks a MultiplexAdapter that wraps BitmapLoader, and two DispatchTask paths. The test class is
 * both the bitmap sink and the loader listener and records every callback into seen in call order,
 * so the final assertion reads that list by index. The second test checks that work given to a
 * RunnableRelay is only posted to the main looper's handler and does not run until the looper
 * idles.
 */
package export;

import static org.junit.Assert.*;

import android.graphics.*;
import android.os.*;
import java.util.*;
import java.util.concurrent.*;
import app.wrapper.MultiplexAdapter;
import imaging.*;
import media.*;
import mediautil.HandlerWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import plugin.dispatch.DispatchTask;
import shared.RunnableRelay;

@RunWith(RobolectricTestRunner.class)
public class ExportJobsTest implements BitmapSink, BitmapLoader.Listener {
    final List<Object> seen = new ArrayList<>();
    final Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

    public void onFormat(MediaFormat format) { seen.add(format); }
    public void onBitmap(Bitmap b) { seen.add(b); }
    public void onOutputFormat(int trackType, MediaFormat format) { seen.add(format); }
    public void onError(ExportError error) { seen.add(error); }

    @Test
    public void bitmapReachesTheConsumerAndErrorsTheListener() throws Exception {
        // A single-thread executor lets shutdown plus awaitTermination act as a barrier for the
        // first conversion.
        var executor = Executors.newSingleThreadExecutor();
        var loader = new BitmapLoader(this, executor, this);
        loader.gainmapEnabled = true;
        bitmap.setGainmap(new Gainmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ALPHA_8)));
        var adapter = new MultiplexAdapter(0, loader);
        adapter.convertBitmap(bitmap);
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        // Progress reads 100 only once the executor has finished the conversion.
        assertEquals(100, loader.progress);
        adapter.convertBitmap(bitmap); // refused by the shut executor
        var cause = new Throwable();
        // The adapter passes this on as an ExportError with code 2000 and this throwable as its
        // cause; the refused conversion above gives code 1000.
        adapter.onError(cause);
        var handed = (MediaFormat) seen.get(1);
        // Kind 14 hands the bitmap straight to this sink, which gives the last entry of seen.
        new DispatchTask(14, this, bitmap).run();
        assertEquals(List.of("image/raw", "image/jpeg_r", 4, ColorSpec.DEFAULT_IMAGE, bitmap, 1000, 2000, cause, bitmap),
                List.of(((MediaFormat) seen.get(0)).sampleMimeType, handed.sampleMimeType, handed.width, handed.colorInfo, seen.get(2),
                        ((ExportError) seen.get(4)).code, ((ExportError) seen.get(5)).code, ((ExportError) seen.get(5)).getCause(), seen.get(6)));
    }

    @Test
    public void queuedWorkRunsThroughTheRelaysHandler() {
        var handler = new Handler(Looper.getMainLooper());
        new DispatchTask(13, new RunnableRelay(new HandlerWrapper(handler)), (PendingWork) () -> seen.add(1)).run();
        // The work sits in the handler's queue and has not run yet.
        assertTrue(handler.hasMessages(-1) && seen.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), seen);
    }
}
