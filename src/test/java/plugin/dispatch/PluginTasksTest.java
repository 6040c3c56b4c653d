/*
 * Drives DispatchTask, one kind number per case, against audio, work-queue, compression, loader,
 * scanner and Firebase targets, and checks what each delivers. Calls records results and flattened
 * errors in order, as the Dart side of a channel would receive them, so assertions can compare
 * whole lists. Each test builds its target by hand, setting public fields rather than going
 * through the owning plugin, and runs the tasks synchronously. Only the audio case with a handler
 * needs the main looper idled before its effect shows.
 */
package plugin.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import app.wrapper.*;
import audio.*;
import com.google.firebase.FirebaseApp;
import compressor.CompressionResult;
import holders.Holder;
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation;
import io.flutter.plugin.common.*;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import loaders.UriLoader;
import loading.LoadRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import player.*;
import scanner.*;
import scannerdata.CameraStartInfo;
import source.*;
import tasks.TaskSource;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class PluginTasksTest {
    /** The Dart side of a channel: each result, or each error as one line. */
    static class Calls extends ArrayList<Object> implements MethodChannel.Result, EventChannel.EventSink {
        public void success(Object result) { add(result); }
        /**
         * Details are dropped; only code and message are kept, joined by one space.
         */
        public void error(String code, String message, Object details) { add(code + " " + message); }
    }

    /**
     * run is called directly, so anything not posted elsewhere has happened when it returns.
     */
    private static void run(int kind, Object target, Object payload) {
        new DispatchTask(kind, target, payload).run();
    }

    @Test
    public void audioEventsReachAnalyticsAndTheListenerOnItsHandler() {
        AnalyticsHub hub = new AnalyticsHub();
        PeriodId reading = new PeriodId();
        hub.periodTracker.readingPeriod = reading;
        List<Object> events = new ArrayList<>();
        hub.listeners.add((time, id) -> events.add(List.of(time.periodId, id)));
        ComponentListener listener = new ComponentListener(new Player(hub));
        run(2, new AudioEventDispatcher(null, listener), new DecoderStats());
        // The decoder stats event is reported against the reading period set above.
        assertEquals(List.of(List.of(reading, 1013)), events);
        Holder renderer = new Holder();
        AudioTrackInfo info = new AudioTrackInfo();
        renderer.value = new AudioRenderer(new AudioEventDispatcher(null, listener));
        run(3, renderer, info);
        renderer.value = new AudioRenderer(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), listener));
        run(3, renderer, info);
        // With a null handler nothing reached the listener; with the main handler, the track info
        // waits until the looper idles.
        assertNull(listener.audioTrackInfo);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(info, listener.audioTrackInfo);
    }

    @Test
    public void workItemsAttachInOrderAndFinishAsTheQueueSays() {
        List<Object> seen = new ArrayList<>();
        WorkItem item = new WorkItem(() -> seen.add("attached"));
        item.attachment = new Attachment("old", null, null);
        Holder owner = new Holder();
        owner.value = new WorkTask(() -> {});
        Attachment attachment = new Attachment("key", owner, () -> seen.add("before " + item.attachment.key()));
        // The new attachment's callback runs while the old attachment is still in place, then the
        // item's own callback, and only then is the new attachment stored.
        run(4, item, attachment);
        assertEquals(List.of("before old", "attached"), seen);
        assertSame(attachment, item.attachment);
        seen.clear();
        WorkQueue queue = new WorkQueue(seen::add);
        WorkItem running = new WorkItem(null);
        queue.active.add(running);
        queue.pending.add(item);
        queue.byKey.put("key", item);
        // The owner task has not run yet. The item moves from pending to active, its key is
        // dropped, and the queue's callback gets the item and then the running item.
        run(5, queue, item);
        assertEquals(List.of(item, running), seen);
        assertEquals(new HashSet<>(List.of(item, running)), queue.active);
        assertTrue(queue.pending.isEmpty() && queue.byKey.isEmpty());
        seen.clear();
        queue.active.remove(running);
        queue.byKey.put("key", item);
        ((WorkTask) owner.value).run();
        run(5, queue, item);
        assertEquals(List.of(item, item), seen);
        assertSame(item, queue.byKey.get("key"));
    }

    @Test
    public void compressionResultsAndCameraStartReachTheResult() {
        Calls calls = new Calls();
        run(7, calls, "too large");
        run(8, calls, new CompressionResult("/out.mp4", 2048, 640, 480, 1500));
        CameraStartInfo info = new CameraStartInfo();
        info.textureId = 7;
        info.width = 640;
        info.handlesCropAndRotation = true;
        info.sensorOrientation = 90;
        run(19, calls, info);
        assertEquals("COMPRESSION_ERROR too large", calls.get(0));
        // size and durationMs come back as Long and width and height as Integer, so the L suffixes
        // are needed for Map.equals.
        assertEquals(Map.of("path", "/out.mp4", "size", 2048L, "width", 640, "height", 480, "durationMs", 1500L), calls.get(1));
        // Fields left unset keep their defaults. The size map holds doubles, and height is 0.0
        // because only width was set.
        assertEquals("{textureId=7, size={width=640.0, height=0.0}, naturalDeviceOrientation=null, handlesCropAndRotation=true, "
                + "sensorOrientation=90, currentTorchState=0, numberOfCameras=0, cameraDirection=null}", calls.get(2).toString());
    }

    @Test
    public void loadersLoadAfterClearingBusyAndAreReleasedByKey() throws Exception {
        File file = File.createTempFile("loader", ".bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        UriLoader loader = new UriLoader(RuntimeEnvironment.getApplication());
        // busy is set first, so the test shows that loading clears it.
        loader.busy = true;
        run(10, loader, Uri.fromFile(file));
        assertArrayEquals(new byte[] {1, 2, 3}, loader.data);
        assertFalse(loader.busy);
        LoaderGroup group = new LoaderGroup();
        group.owner.loaders.put("clip", loader);
        MultiHolder holder = new MultiHolder(8);
        holder.value = group;
        // Kind 9 finds the loader under its key in the holder's group and releases it, which
        // clears data and uri.
        run(9, new SourceWrapper(holder), new LoaderRef("clip"));
        assertNull(loader.data);
        assertNull(loader.uri);
    }

    @Test
    public void scannerEventsReachSubscribedSinksAndAnalyzeIsAnsweredOnce() {
        Calls calls = new Calls();
        BarcodeEventSink barcodes = new BarcodeEventSink();
        OrientationEventSink orientations = new OrientationEventSink();
        run(16, barcodes, Map.of("name", "qr"));
        run(17, barcodes, "dropped");
        run(18, orientations, DeviceOrientation.PORTRAIT_UP);
        // Events sent before a sink is attached are dropped, not queued: neither qr nor "dropped"
        // shows up once sinks are set.
        assertTrue(calls.isEmpty());
        barcodes.eventSink = calls;
        orientations.eventSink = calls;
        run(16, barcodes, Map.of("name", "qr"));
        run(17, barcodes, "blurred");
        for (DeviceOrientation orientation : DeviceOrientation.values()) {
            run(18, orientations, orientation);
        }
        assertEquals(List.of(Map.of("name", "qr"), "MOBILE_SCANNER_BARCODE_ERROR blurred"), calls.subList(0, 2));
        // The four orientations give four distinct events.
        assertEquals(4, new HashSet<>(calls.subList(2, 6)).size());
        calls.clear();
        ScannerPlugin plugin = new ScannerPlugin();
        plugin.analyzeResult = calls;
        run(20, plugin, "no image");
        run(22, plugin, List.of("code"));
        plugin.analyzeResult = calls;
        run(22, plugin, List.of("code"));
        run(20, plugin, "no image");
        // analyzeResult answers once. After the first error, kind 22 finds no result and is
        // dropped. Setting the result again lets kind 22 answer, after which the second error is
        // dropped.
        assertEquals(List.of("MOBILE_SCANNER_BARCODE_ERROR no image", Map.of("name", "barcode", "data", List.of("code"))), calls);
    }

    @Test
    public void startErrorsMapToTheirCodes() {
        Calls calls = new Calls();
        for (Exception e : List.of(new AlreadyStartedException(), new CameraOpenException(), new NoCameraException(), new IllegalStateException())) {
            // The exception is the target and Calls the payload here. An IllegalStateException
            // falls to the generic code.
            run(21, e, calls);
        }
        assertEquals(List.of("MOBILE_SCANNER_ALREADY_STARTED_ERROR The scanner was already started.",
                "MOBILE_SCANNER_CAMERA_ERROR An error occurred when opening the camera.",
                "MOBILE_SCANNER_NO_CAMERA_ERROR No cameras available.",
                "MOBILE_SCANNER_GENERIC_ERROR An unknown error occurred."), calls);
    }

    @Test
    public void valuesSourceEventsAndFirebaseTasksAreDelivered() {
        List<Object> values = new ArrayList<>();
        run(26, (mediautil.ValueListener) values::add, "value");
        SourceEventDispatcher dispatcher = new SourceEventDispatcher();
        dispatcher.listeners.add(values::add);
        dispatcher.listeners.add(values::add);
        LoadRecord record = new LoadRecord();
        run(27, dispatcher, record);
        // Each registered listener gets the record, so the listener added twice gives two entries.
        assertEquals(List.of("value", record, record), values);
        FirebaseApp app = FirebaseApp.initializeApp("secondary");
        FlutterFirebasePluginRegistry.registeredPlugins.put("plugins.flutter.io/test", firebaseApp -> firebaseApp.name);
        TaskSource constants = new TaskSource();
        // Kind 99 fills the task source with each registered plugin's answer for this app, keyed
        // by channel name.
        run(99, app, constants);
        assertEquals(Map.of("plugins.flutter.io/test", "secondary"), constants.result);
        TaskSource deleted = new TaskSource();
        run(28, "secondary", deleted);
        // Kind 28 deletes the named app and completes the task source, so the lookup below throws.
        assertTrue(deleted.complete);
        assertThrows(IllegalStateException.class, () -> FirebaseApp.getInstance("secondary"));
    }
}
