/*
 * Carries one deferred action as an integer kind plus a target and a payload, and performs it when
 * run. The constructor stores the three values unchecked, and run() casts target and payload to
 * whatever types the kind implies, so each creator must pair a kind with matching objects or the
 * cast fails when the task runs. The actions include forwarding media metrics and audio events,
 * work-queue bookkeeping, Flutter channel replies, Firebase calls and writes to an output stream.
 * Two larger actions live in private helpers: finishing a work item, and reporting a surface's
 * termination. The most involved inline branches advance an export session through its numbered
 * stages and parse one RTSP message, then either route a response to its pending request or answer
 * a server request with 405.
 */
package plugin.dispatch;

import activity.BackDispatcher;
import activity.HostActivity;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.Handler;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.FragmentActivity;

import app.wrapper.LoaderGroup;
import app.wrapper.LoaderRef;
import app.wrapper.MultiHolder;
import app.wrapper.MultiplexAdapter;
import app.wrapper.SourceWrapper;

import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.AudioRenderer;
import audio.AudioTrackInfo;

import auth.Credentials;

import camlog.CameraLog;

import collect.FrozenCollectionBuilder;
import collect.FrozenList;
import collect.FrozenListBuilder;
import collect.FrozenMultimap;
import collect.FrozenSequence;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.FirebaseApp;

import compressor.CompressionResult;

import export.BitmapSink;
import export.ClipWindow;
import export.Composition;
import export.EditedItem;
import export.EditedItemBuilder;
import export.ExportSession;
import export.ItemSequence;
import export.MetadataStep;
import export.OutputSink;
import export.PendingWork;

import fonts.FontLoadCallback;

import handlers.ResponseCallback;

import holders.Holder;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import labels.LabelPair;

import loaders.UriLoader;

import loading.LoadRecord;

import media.ClipRange;
import media.ClipRangeBuilder;
import media.MalformedInputError;
import media.MediaEntry;
import media.MediaEntryBuilder;
import media.SequenceBuilder;

import mediautil.Checks;
import mediautil.HandlerWrapper;
import mediautil.MediaUtil;
import mediautil.ValueListener;

import player.ComponentListener;
import player.DecoderStats;

import rtsp.HeaderSet;
import rtsp.MessageChannel;
import rtsp.PendingRequest;
import rtsp.PlayRange;
import rtsp.RtpInfoParser;
import rtsp.RtspConnection;
import rtsp.RtspText;
import rtsp.SdpInfo;
import rtsp.SdpParser;
import rtsp.TransportException;

import scanner.AlreadyStartedException;
import scanner.BarcodeEventSink;
import scanner.CameraOpenException;
import scanner.NoCameraException;
import scanner.OrientationEventSink;
import scanner.ScannerPlugin;

import scannerdata.CameraStartInfo;

import scannerutil.OrientationSerializer;

import session.ExportState;
import session.QueuedTask;

import shared.Clipper;
import shared.RunnableRelay;
import shared.SessionHeader;

import source.PeriodId;
import source.SourceEventDispatcher;

import streams.StreamFailure;
import streams.StreamWriter;

import tasks.TaskSource;

import text.LineJoiner;

import tuples.IntTriple;

import work.Attachment;
import work.WorkItem;
import work.WorkQueue;
import work.WorkTask;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(): 0 through 28 each have their own case, and any other value,
     * negatives included, falls to the default Firebase constants branch.
     */
    public final int kind;
    /**
     * The object acted upon; its runtime type depends on kind, and for kind 21 it is the exception
     * being reported rather than a receiver.
     */
    public final Object target;
    /**
     * The argument for the action; for kind 28 it carries the completion source, while target
     * carries the String argument.
     */
    public final Object payload;

    /**
     * Stores the values as given; a mismatch between kind and the object types shows up only as a
     * ClassCastException inside run().
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Moves the payload item from the queue's pending set to its active set, may drop its key from
     * the byKey index, and then dispatches the item followed by every item that was active before
     * it. All of this happens under the queue's monitor, so no other code synchronizing on the
     * same queue sees a half-moved item.
     */
    private final void finishWorkItem() {
        WorkQueue queue = (WorkQueue) this.target;
        WorkItem item = (WorkItem) this.payload;
        synchronized (queue) {
            // The copy is taken before the item is added, so the loop below walks only the earlier
            // members; it also keeps that loop independent of any changes dispatch makes to
            // queue.active.
            HashSet previouslyActive = new HashSet<>((HashSet) queue.active);
            ((HashSet) queue.pending).remove(item);
            ((HashSet) queue.active).add(item);
            Attachment attachment = item.attachment;
            Holder owner;
            // The key is kept only when an attachment exists, it has an owner, and the owner's
            // task reports isDone(); if any of these is missing, or the task is still running, the
            // key is removed below.
            if (attachment == null || (owner = attachment.owner) == null || !((WorkTask) owner.value).isDone()) {
                Attachment current = item.attachment;
                // A null attachment or a null key means there is nothing to remove from byKey.
                if ((current != null ? current.key() : null) != null) {
                    HashMap byKey = (HashMap) queue.byKey;
                    Attachment latest = item.attachment;
                    byKey.remove(latest != null ? latest.key() : null);
                }
            }
            // The item itself is dispatched first; if it was already active before this call, it
            // is in the snapshot too and is dispatched again by the loop.
            queue.dispatch(item);
            for (WorkItem known : (HashSet<WorkItem>) previouslyActive) {
                queue.dispatch(known);
            }
        }
    }

    /**
     * Waits for the surface's termination future and, on normal completion, decrements the global
     * in-use counter and logs both counters. On any exception it logs the creation stack trace
     * passed in as payload and rethrows as IllegalArgumentException with the surface's closed flag
     * and use count.
     */
    private final void reportSurfaceTermination() {
        DeferrableSurface surface = (DeferrableSurface) this.target;
        String stackTrace = (String) this.payload;
        // Forces a NullPointerException here if the target is null, before any waiting starts.
        surface.getClass();
        try {
            // Blocks the running thread until the future completes or fails, so the log below
            // reflects a surface that has really terminated.
            surface.terminationFuture.get();
            // Only the used count is decremented; the total count is read for the log message.
            surface.printGlobalDebugCounts(DeferrableSurface.USED_COUNT.decrementAndGet(), DeferrableSurface.TOTAL_COUNT.get(), "Surface terminated");
            return;
        } catch (Exception e) {
            // The stack trace recorded when the task was created is printed, since the exception
            // alone does not show where the surface came from.
            CameraLog.log("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
            // Reading closed and useCount under the surface's own lock keeps the two values in the
            // message consistent with each other.
            synchronized (surface.lock) {
                String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount));
                throw new IllegalArgumentException(message, e);
            }
        }
    }

    /**
     * Copies the fields into locals and switches on kind; every case returns, so exactly one
     * action runs per call.
     */
    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    // Kinds 0 and 1 hand a metrics snapshot or a state event to the reporter's
                    // platform playback session.
                    PlaybackMetrics metrics = (PlaybackMetrics) payload;
                    ((PlaybackMetricsReporter) target).playbackSession.reportPlaybackMetrics(metrics);
                    return;
                }
            case 1:
                {
                    PlaybackStateEvent event = (PlaybackStateEvent) payload;
                    ((PlaybackMetricsReporter) target).playbackSession.reportPlaybackStateEvent(event);
                    return;
                }
            case 2:
                {
                    AudioEventDispatcher dispatcher = (AudioEventDispatcher) target;
                    DecoderStats counters = (DecoderStats) payload;
                    // Fails fast with a NullPointerException if the dispatcher is null, before the
                    // lock on the counters is taken.
                    dispatcher.getClass();
                    // acquires the counters' lock once before reporting
                    synchronized (counters) {
                    }
                    // The analytics event is stamped with the time for the period tracker's
                    // current reading period.
                    ComponentListener componentListener = dispatcher.listener;
                    AnalyticsHub analytics = componentListener.player.analytics;
                    analytics.sendEvent(analytics.generateEventTime((PeriodId) analytics.periodTracker.readingPeriod), 1013, new AnalyticsEvent(18));
                    return;
                }
            case 3:
                {
                    AudioTrackInfo item = (AudioTrackInfo) payload;
                    AudioEventDispatcher dispatcher = ((AudioRenderer) ((Holder) target).value).eventDispatcher;
                    Handler handler = dispatcher.handler;
                    // With no handler the event is dropped without error; otherwise the audio
                    // event task is posted to run on that handler's thread.
                    if (handler != null) {
                        handler.post(new AudioEventTask(dispatcher, item, 9));
                    }
                    return;
                }
            case 4:
                {
                    WorkItem item = (WorkItem) target;
                    item.getClass();
                    Attachment newAttachment = (Attachment) payload;
                    // The order matters: beforeAttach runs while the item still holds its old
                    // attachment, and onAttached runs only after the new one is in place.
                    newAttachment.beforeAttach.run();
                    item.attachment = newAttachment;
                    item.onAttached.run();
                    return;
                }
            case 5:
                // Kind 5 performs the pending-to-active move of a work item on its queue.
                finishWorkItem();
                return;
            case 6:
                ((FontLoadCallback) target).onLoaded((Typeface) payload);
                return;
            case 7:
                ((MethodChannel.Result) target).error("COMPRESSION_ERROR", (String) payload, null);
                return;
            case 8:
                ((MethodChannel.Result) target).success(((CompressionResult) payload).toMap());
                return;
            case 9:
                {
                    // Finds the loader registered under the reference's key in the owning group
                    // and releases it, passing true.
                    MultiHolder holder = ((SourceWrapper) target).holder;
                    LoaderRef ref = (LoaderRef) payload;
                    ((UriLoader) ((LoaderGroup) holder.value).owner.loaders.get(ref.key)).release(true);
                    return;
                }
            case 10:
                {
                    UriLoader loader = (UriLoader) target;
                    // The busy flag is cleared before load is called, so the loader starts the new
                    // URI from a non-busy state.
                    loader.busy = false;
                    loader.load((Uri) payload);
                    return;
                }
            case 11:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                return;
            case 12:
                // Kind 12 waits for a surface to terminate and reports any failure.
                reportSurfaceTermination();
                return;
            case 13:
                {
                    RunnableRelay relay = (RunnableRelay) target;
                    relay.getClass();
                    PendingWork work = (PendingWork) payload;
                    // The pending work is wrapped with its relay and sent to the relay's executor
                    // with -1 as the message code.
                    QueuedTask task = new QueuedTask(relay, work);
                    ((HandlerWrapper) relay.executor).send(-1, task);
                    return;
                }
            case 14:
                ((BitmapSink) target).onBitmap((Bitmap) payload);
                return;
            case 15:
                {
                    // Finishes a metadata step of an export: the collected metadata is appended to
                    // the session state, the labels are updated, and the session moves on
                    // according to its current stage.
                    MetadataStep step = (MetadataStep) target;
                    step.getClass();
                    FrozenSequence metadata = ((FrozenListBuilder) payload).build();
                    LabelPair labels = step.names;
                    String key = (String) labels.first;
                    String name = (String) labels.second;
                    ExportSession session = (ExportSession) step.owner.value;
                    ((FrozenListBuilder) session.state.metadata).addAll(metadata);
                    ExportState state = session.state;
                    // Null labels leave the earlier values in place, so a step can set one label
                    // without clearing the other.
                    if (key != null) {
                        state.primaryLabel = key;
                    }
                    if (name != null) {
                        state.secondaryLabel = name;
                    }
                    // The step is complete, so the session no longer tracks it as pending work.
                    session.pending = null;
                    int stage = session.stage;
                    switch (stage) {
                        // Stage 1 moves to 2 by rebuilding the composition with every item marked
                        // modified.
                        case 1:
                            {
                                session.stage = 2;
                                Composition composition = session.composition;
                                composition.getClass();
                                Composition updated = composition.copy();
                                ArrayList sequences = new ArrayList<>();
                                int i = 0;
                                // Walks every sequence of the original composition; each one is
                                // rebuilt and collected in the same order.
                                while (true) {
                                    FrozenList sourceSequences = composition.sequences;
                                    if (i >= sourceSequences.size()) {
                                        break;
                                    }
                                    ItemSequence sequence = (ItemSequence) sourceSequences.get(i);
                                    FrozenSequence items = sequence.items;
                                    ArrayList newItems = new ArrayList<>();
                                    for (int j = 0; j < items.size(); j++) {
                                        EditedItem item = (EditedItem) items.get(j);
                                        EditedItemBuilder builder = item.toBuilder();
                                        // Only the first item of each sequence gets a rebuilt
                                        // clipping range; later items keep their entries and are
                                        // only flagged as modified.
                                        if (j == 0) {
                                            MediaEntry entry = item.entry;
                                            ClipRangeBuilder clipBuilder = entry.clipping.buildUpon();
                                            ClipRange clipping = entry.clipping;
                                            // The new start is the old clipping start plus the
                                            // microsecond value of zero from MediaUtil.toMicros.
                                            clipBuilder.setStart(MediaUtil.toMicros(0L) + clipping.start);
                                            ClipRange newClipping = clipBuilder.build();
                                            MediaEntryBuilder entryBuilder = entry.buildUpon();
                                            entryBuilder.setClipping(newClipping);
                                            builder.setEntry(entryBuilder.build());
                                        }
                                        builder.modified = true;
                                        newItems.add(builder.build());
                                    }
                                    SequenceBuilder sequenceBuilder = new SequenceBuilder(0);
                                    FrozenCollectionBuilder itemsBuilder = new FrozenListBuilder(4);
                                    itemsBuilder.addAll(newItems);
                                    sequenceBuilder.items = itemsBuilder;
                                    // The rebuilt sequence keeps the original looping flag, so
                                    // only its items differ from the source.
                                    sequenceBuilder.looping = sequence.looping;
                                    sequences.add(sequenceBuilder.build());
                                    i++;
                                }
                                updated.setSequences(sequences);
                                updated.build();
                                session.sink.getClass();
                                session.sink.prepare();
                                throw null;
                            }
                        // Stage 2 clears the session's sink and moves to stage 3.
                        case 2:
                            {
                                session.sink = null;
                                session.stage = 3;
                                long defaultTime = OutputSink.DEFAULT_TIME;
                                throw null;
                            }
                        // Stage 3 moves to stage 4.
                        case 3:
                            session.stage = 4;
                            throw null;
                        // Stage 5 re-exports only the clip window: the composition is clipped to
                        // the window and the session restarts with the same sink and options.
                        case 5:
                            {
                                session.stage = 6;
                                Composition composition = session.composition;
                                Checks.checkNotNull(composition);
                                // Clipping is based on the first item of the first sequence, so
                                // the composition must have at least one sequence with at least
                                // one item.
                                EditedItem item = (EditedItem) ((ItemSequence) composition.sequences.get(0)).items.get(0);
                                ClipWindow clipWindow = session.clipWindow;
                                Checks.checkNotNull(clipWindow);
                                ClipRange clipping = item.entry.clipping;
                                Composition clipped = Clipper.clip(session.composition, clipWindow.end, clipping.length, clipWindow.start, true, true);
                                Checks.checkNotNull(session.sink);
                                session.sink.prepare();
                                OutputSink sink = session.sink;
                                // Example: with a window end of 5000000 and a first-item clipping
                                // offset of 1000000, the session restarts with an offset of
                                // 4000000.
                                long offset = clipWindow.end - clipping.offset;
                                session.restart(clipped, sink, session.options, offset);
                                return;
                            }
                        // Stage 6 drops the clip window, marks the state with status 1 and
                        // finishes the session.
                        case 6:
                            session.clipWindow = null;
                            state.status = 1;
                            ExportSession.finish(session);
                            return;
                        default:
                            // Stage 0, stage 4 and any other value finish the session without
                            // further work.
                            ExportSession.finish(session);
                            return;
                    }
                }
            case 16:
                {
                    // Kinds 16 and 17 send a barcode map or a barcode error to the event sink;
                    // with no sink set, the event is dropped.
                    EventChannel.EventSink sink = ((BarcodeEventSink) target).eventSink;
                    if (sink != null) {
                        sink.success((Map) payload);
                    }
                    return;
                }
            case 17:
                {
                    EventChannel.EventSink sink = ((BarcodeEventSink) target).eventSink;
                    if (sink != null) {
                        sink.error("MOBILE_SCANNER_BARCODE_ERROR", (String) payload, null);
                    }
                    return;
                }
            case 18:
                {
                    EventChannel.EventSink sink = ((OrientationEventSink) target).eventSink;
                    if (sink != null) {
                        // The platform orientation enum is converted by the serializer before it
                        // is sent over the event channel.
                        sink.success(OrientationSerializer.serialize((PlatformChannel.DeviceOrientation) payload));
                    }
                    return;
                }
            case 19:
                {
                    CameraStartInfo arg = (CameraStartInfo) payload;
                    // Builds the start reply: texture id, a nested size map with width and height
                    // as doubles, orientation and torch data, the camera count and the camera
                    // direction.
                    Map map = MapsKt.mapOf(TuplesKt.to("textureId", Long.valueOf(arg.textureId)),
                            TuplesKt.to("size",
                            MapsKt.mapOf(TuplesKt.to("width", Double.valueOf(arg.width)),
                            TuplesKt.to("height", Double.valueOf(arg.height)))), TuplesKt.to("naturalDeviceOrientation", arg.naturalDeviceOrientation),
                            TuplesKt.to("handlesCropAndRotation", Boolean.valueOf(arg.handlesCropAndRotation)),
                            TuplesKt.to("sensorOrientation", Integer.valueOf(arg.sensorOrientation)),
                            TuplesKt.to("currentTorchState", Integer.valueOf(arg.currentTorchState)),
                            TuplesKt.to("numberOfCameras", Integer.valueOf(arg.numberOfCameras)), TuplesKt.to("cameraDirection", arg.cameraDirection));
                    ((MethodChannel.Result) target).success(map);
                    return;
                }
            case 20:
                {
                    ScannerPlugin plugin = (ScannerPlugin) target;
                    MethodChannel.Result analyzeResult = plugin.analyzeResult;
                    // The error goes to the pending analyze call only if one exists; the field is
                    // cleared either way.
                    if (analyzeResult != null) {
                        analyzeResult.error("MOBILE_SCANNER_BARCODE_ERROR", (String) payload, null);
                    }
                    // Clearing the result means a later reply for the same request finds null and
                    // is not sent a second time.
                    plugin.analyzeResult = null;
                    return;
                }
            case 21:
                {
                    Exception arg = (Exception) target;
                    MethodChannel.Result result = (MethodChannel.Result) payload;
                    // Maps the three known start failures to their own error codes, and any other
                    // exception to a generic code with a fixed message.
                    if (arg instanceof AlreadyStartedException) {
                        result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    } else if (arg instanceof CameraOpenException) {
                        result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    } else if (arg instanceof NoCameraException) {
                        result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    } else {
                        result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    }
                    return;
                }
            case 22:
                {
                    ScannerPlugin plugin = (ScannerPlugin) target;
                    MethodChannel.Result analyzeResult = plugin.analyzeResult;
                    if (analyzeResult != null) {
                        // The barcode list is wrapped in a map whose name entry identifies the
                        // payload kind for the Dart side.
                        analyzeResult.success(MapsKt.mapOf(TuplesKt.to("name", "barcode"), TuplesKt.to("data", (List) payload)));
                    }
                    plugin.analyzeResult = null;
                    return;
                }
            case 23:
                // Registers the back dispatcher with the activity's back-invocation handling.
                HostActivity.addObserverForBackInvoker((FragmentActivity) target, (BackDispatcher) payload);
                return;
            case 24:
                {
                    // Handles one received RTSP message held as a list of lines. When the first
                    // line matches the status-line pattern, it is treated as a response and
                    // matched to a pending request by CSeq; otherwise it is treated as a request
                    // from the server and answered with 405.
                    ResponseCallback callback = (ResponseCallback) target;
                    List message = (FrozenList) payload;
                    RtspConnection connection = (RtspConnection) callback.connection;
                    connection.getClass();
                    CharSequence firstLine = (CharSequence) message.get(0);
                    // The status line pattern is matched once to choose the branch and again below
                    // to read its groups.
                    if (RtspText.STATUS_LINE.matcher(firstLine).matches()) {
                        // response to a request sent earlier
                        Matcher statusLine = RtspText.STATUS_LINE.matcher((CharSequence) message.get(0));
                        Checks.check(statusLine.matches());
                        String group = statusLine.group(1);
                        group.getClass();
                        // The first group is the numeric status code; a non-numeric group throws
                        // NumberFormatException, which propagates out of run because this parse is
                        // outside the try.
                        int statusCode = Integer.parseInt(group);
                        int endLineIndex = message.indexOf("");
                        Checks.check(endLineIndex > 0);
                        List headerLines = message.subList(1, endLineIndex);
                        MultiHolder headerBuilder = new MultiHolder(8);
                        headerBuilder.addLines(headerLines);
                        HeaderSet responseHeaders = new HeaderSet(headerBuilder);
                        String separator = RtspText.LINE_SEPARATOR;
                        String body = new LineJoiner(separator, 0).join(message.subList(endLineIndex + 1, message.size()));
                        IntTriple response = new IntTriple(statusCode, responseHeaders, body);
                        HeaderSet headers = (HeaderSet) response.second;
                        String cSeqValue = headers.get("CSeq");
                        Checks.checkNotNull(cSeqValue);
                        // A response without a CSeq header fails the null check; the CSeq value
                        // picks the pending request it answers.
                        int sequenceNumber = Integer.parseInt(cSeqValue);
                        PendingRequest request = (PendingRequest) RtspConnection.pendingRequests(connection).get(sequenceNumber);
                        // A response with no matching pending request is ignored; a matched one is
                        // removed first, so a repeated response with the same CSeq is ignored as
                        // well.
                        if (request != null) {
                            RtspConnection.pendingRequests(connection).remove(sequenceNumber);
                            int status = response.number;
                            int method = request.method;
                            Exception error;
                            try {
                                switch (status) {
                                    case 200:
                                        // For status 200 the reply is routed by the request's
                                        // method code: codes 2, 4, 5, 6 and 10 call back with
                                        // parsed data, the others need no action, and an unknown
                                        // code throws IllegalStateException, which the catch
                                        // clauses below do not handle.
                                        switch (method) {
                                            case 1:
                                                return;
                                            case 2:
                                                {
                                                    // Method code 2 parses the body as a session
                                                    // description and hands it, with the headers, to
                                                    // onDescribe.
                                                    SdpInfo description = SdpParser.parse((String) response.third);
                                                    callback.onDescribe(new ResponseCallback(16, headers, description));
                                                    return;
                                                }
                                            case 3:
                                                return;
                                            case 4:
                                                {
                                                    // Method code 4 passes the methods listed in the
                                                    // Public header to onOptions.
                                                    FrozenSequence allowedMethods = RtspText.parseMethods(headers.get("Public"));
                                                    callback.onOptions(new MultiHolder(allowedMethods));
                                                    return;
                                                }
                                            case 5:
                                                callback.onPause();
                                                return;
                                            case 6:
                                                {
                                                    String range = headers.get("Range");
                                                    // Without a Range header the default range is used,
                                                    // so onPlay always receives a range.
                                                    PlayRange rangeValue = range == null ? PlayRange.DEFAULT : PlayRange.parse(range);
                                                    FrozenSequence rtpInfo;
                                                    try {
                                                        String rtpInfoHeader = headers.get("RTP-Info");
                                                        rtpInfo = rtpInfoHeader == null ? FrozenList.empty() : RtpInfoParser.parse(RtspConnection.uriOf(connection), rtpInfoHeader);
                                                    } catch (MalformedInputError unused) {
                                                        // A malformed RTP-Info header degrades to an empty
                                                        // list instead of failing the whole play reply.
                                                        rtpInfo = FrozenList.empty();
                                                    }
                                                    callback.onPlay(new ResponseCallback(rangeValue, rtpInfo));
                                                    return;
                                                }
                                            case 7:
                                                return;
                                            case 8:
                                                return;
                                            case 9:
                                                return;
                                            case 10:
                                                {
                                                    String sessionId = headers.get("Session");
                                                    String transport = headers.get("Transport");
                                                    // Both headers are required; missing either throws
                                                    // MalformedInputError, which the catch below turns
                                                    // into a stream failure.
                                                    if (sessionId == null || transport == null) {
                                                        throw MalformedInputError.of("Missing mandatory session or transport header", null);
                                                    }
                                                    SessionHeader sessionHeader = RtspText.parseSessionHeader(sessionId);
                                                    callback.onSetup(new MultiplexAdapter(11, sessionHeader));
                                                    return;
                                                }
                                            case 11:
                                                return;
                                            case 12:
                                                return;
                                            default:
                                                throw new IllegalStateException();
                                        }
                                    case 401:
                                        {
                                            // With credentials available and no earlier retry, a
                                            // 401 leads to one authenticated resend; a second 401,
                                            // or one without credentials, falls through to an
                                            // error.
                                            if (connection.credentials != null && !connection.authRetried) {
                                                String authenticateHeader = HeaderSet.normalize("WWW-Authenticate");
                                                FrozenList authenticateHeaders = headers.values.get(authenticateHeader);
                                                if (authenticateHeaders.isEmpty()) {
                                                    throw MalformedInputError.of("Missing WWW-Authenticate header in a 401 response.", null);
                                                }
                                                // stops at the first header with scheme 2
                                                for (int i = 0; i < authenticateHeaders.size(); i++) {
                                                    // Each header parsed overwrites authInfo, so when no
                                                    // header has scheme 2 the last one parsed is used.
                                                    connection.authInfo = RtspText.parseAuthHeader((String) authenticateHeaders.get(i));
                                                    if (connection.authInfo.scheme == 2) {
                                                        break;
                                                    }
                                                }
                                                RtspConnection.senderOf(connection).resendLast();
                                                // Setting the flag after the resend limits a request
                                                // to one authentication retry.
                                                connection.authRetried = true;
                                                return;
                                            }
                                            // The error text is the method name followed by the
                                            // status, for example a method name and 404.
                                            String errorMessage = RtspText.methodName(method) + " " + status;
                                            RtspConnection.dispatchError(connection, new StreamFailure(errorMessage));
                                            return;
                                        }
                                    case 301:
                                    case 302:
                                        {
                                            // A state of -1 is kept as it is; any other state
                                            // returns to 0 before the redirect is followed.
                                            if (connection.state != -1) {
                                                connection.state = 0;
                                            }
                                            String redirection = headers.get("Location");
                                            if (redirection == null) {
                                                connection.listener.onSessionError("Redirection without new location.", null);
                                                return;
                                            }
                                            connection.uri = Uri.parse(redirection);
                                            // Credentials embedded in the new URI replace the
                                            // stored ones; if it has none, the earlier credentials
                                            // stay.
                                            Credentials parsedCredentials = RtspText.parseCredentials(RtspConnection.uriOf(connection));
                                            if (parsedCredentials != null) {
                                                connection.credentials = parsedCredentials;
                                            }
                                            // Following the redirect starts over with an options
                                            // request to the new URI, reusing the current session
                                            // id.
                                            RtspConnection.senderOf(connection).requestOptions(RtspConnection.uriOf(connection), connection.sessionId);
                                            return;
                                        }
                                    case 461:
                                        {
                                            String errorMessage = RtspText.methodName(method) + " " + status;
                                            String requestTransport = request.headers.get("Transport");
                                            Checks.checkNotNull(requestTransport);
                                            // A status of 461 on method code 10 whose request
                                            // Transport lacks the substring TCP becomes a
                                            // TransportException; every other 461 becomes a plain
                                            // stream failure.
                                            RtspConnection.dispatchError(connection, method == 10 && !requestTransport.contains("TCP") ? new TransportException(errorMessage) : new StreamFailure(errorMessage));
                                            return;
                                        }
                                    default:
                                        {
                                            String errorMessage = RtspText.methodName(method) + " " + status;
                                            RtspConnection.dispatchError(connection, new StreamFailure(errorMessage));
                                            return;
                                        }
                                }
                            } catch (MalformedInputError e) {
                                error = e;
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                            // Reached only when parsing inside the try threw MalformedInputError
                            // or an IllegalArgumentException, including NumberFormatException; the
                            // cause is wrapped in a stream failure and reported on the connection.
                            RtspConnection.dispatchError(connection, new StreamFailure(error));
                        }
                    } else {
                        // request from the server, answered with 405
                        Matcher requestLine = RtspText.REQUEST_LINE.matcher((CharSequence) message.get(0));
                        // The request line must match; its method and URI are parsed, so a
                        // malformed line or an unknown method throws before any reply is built.
                        Checks.check(requestLine.matches());
                        String methodName = requestLine.group(1);
                        methodName.getClass();
                        RtspText.parseMethod(methodName);
                        String requestUri = requestLine.group(2);
                        requestUri.getClass();
                        Uri.parse(requestUri);
                        int endLineIndex = message.indexOf("");
                        Checks.check(endLineIndex > 0);
                        List headerLines = message.subList(1, endLineIndex);
                        MultiHolder headerBuilder = new MultiHolder(8);
                        headerBuilder.addLines(headerLines);
                        // Header and body parsing mirror the response path; only the CSeq header
                        // is needed to build the reply.
                        HeaderSet requestHeaders = headerBuilder.buildHeaders();
                        String separator = RtspText.LINE_SEPARATOR;
                        new LineJoiner(separator, 0).join(message.subList(endLineIndex + 1, message.size()));
                        String cSeqValue = requestHeaders.get("CSeq");
                        cSeqValue.getClass();
                        // A server request without CSeq throws a NullPointerException here, since
                        // the reply must echo that number.
                        int sequenceNumber = Integer.parseInt(cSeqValue);
                        IntTriple sender = connection.sender;
                        RtspConnection owner = (RtspConnection) sender.third;
                        String userAgent = owner.userAgent;
                        String sessionId = owner.sessionId;
                        // The reply headers carry the owner's user agent, its session id and the
                        // echoed CSeq.
                        HeaderSet responseHeaders = new MultiHolder(userAgent, sessionId, sequenceNumber).buildHeaders();
                        IntTriple response = new IntTriple(405, responseHeaders, "");
                        HeaderSet headers = (HeaderSet) response.second;
                        Checks.check(headers.get("CSeq") != null);
                        FrozenListBuilder lines = new FrozenListBuilder();
                        int status = response.number;
                        String reason;
                        // Turns the status into its reason phrase; statuses outside this table
                        // throw IllegalArgumentException, and here the status is always 405.
                        switch (status) {
                            case 200:
                                reason = "OK";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                        // Example: the first line sent here is "RTSP/1.0 405 Method Not Allowed".
                        lines.add(MediaUtil.format("%s %s %s", "RTSP/1.0", status, reason));
                        FrozenMultimap headerMap = headers.asMultimap();
                        Iterator iterator = headerMap.keys().readOnlyIterator();
                        while (iterator.hasNext()) {
                            String headerName = (String) iterator.next();
                            FrozenList values = headerMap.get(headerName);
                            // A header with several values is written as several lines with the
                            // same name, in stored order.
                            for (int i = 0; i < values.size(); i++) {
                                lines.add(MediaUtil.format("%s: %s", headerName, values.get(i)));
                            }
                        }
                        // The empty line ends the headers; the empty body follows it.
                        lines.add("");
                        lines.add((String) response.third);
                        FrozenSequence responseLines = lines.build();
                        owner.channel.send(responseLines);
                        // Raises the sender's next sequence number past the server's CSeq; for
                        // example, with number 3 and CSeq 7 it becomes 8, and with CSeq 1 it stays
                        // 3.
                        sender.number = Math.max(sender.number, sequenceNumber + 1);
                    }
                    return;
                }
            case 25:
                {
                    StreamWriter writer = (StreamWriter) target;
                    byte[] buffer = (byte[]) payload;
                    writer.getClass();
                    try {
                        ((OutputStream) writer.output).write(buffer);
                    } catch (Exception e) {
                        // A write failure is reported to the channel's handler only while the
                        // channel is open; failures after closing are dropped.
                        if (!((MessageChannel) writer.channel).closed) {
                            ResponseCallback handler = ((MessageChannel) writer.channel).handler;
                            handler.onSendingFailed(e);
                        }
                    }
                    return;
                }
            case 26:
                ((ValueListener) target).accept(payload);
                return;
            case 27:
                ((SourceEventDispatcher) target).dispatch((LoadRecord) payload);
                return;
            case 28:
                // Note the roles: payload is the task source that receives completion, and target
                // is the String argument.
                FlutterFirebaseCorePlugin.deleteApp((TaskSource) payload, (String) target);
                return;
            default:
                {
                    // Used for every kind not matched above; it gathers plugin constants for the
                    // Firebase app and completes the task source with them.
                    TaskSource completion = (TaskSource) payload;
                    FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp((FirebaseApp) target, completion);
                    return;
                }
        }
    }

    /**
     * Builds a stream-write task of kind 25 with the writer as target and the bytes as payload;
     * the message argument is not stored in any field.
     */
    public DispatchTask(StreamWriter writer, byte[] data, FrozenSequence message) {
        kind = 25;
        this.target = writer;
        this.payload = data;
    }
}
