/*
 * Adapts one object to many unrelated callback interfaces, keeping an integer kind fixed at
 * construction and a single untyped target that each method casts to the type it needs.
 * Constructors choose the pair: given directly, inferred from the argument type (list, map, block,
 * content provider), or built from the kind alone. Methods that several roles share, such as the
 * load callbacks, menu dispatch and collect, branch on kind. The other methods assume target has
 * one particular type, so calling one on an adapter built for another role throws
 * ClassCastException. Because target is a public var, each cast sees whatever is stored at the
 * time of the call.
 */
package app.wrapper

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.Quirk
import androidx.fragment.app.FragmentMenuProvider
import androidx.lifecycle.F_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import async.AsyncCallback

import boundary.BoundaryCaster

import bytes.ScanBuffer

import cache.CacheTask

import client.ClientToken
import client.RequestData
import client.ResultCallbackStub
import client.ServiceClient

import completion.CompletionCallback

import datasource.SourceInputStream

import extract.PeekableInput

import flows.ForwardingCollector
import flows.Stream
import flows.StreamCollector

import flowsafety.CheckedCollector

import fonts.ProviderQuery

import holders.ValueHolder

import id3.FrameFilter
import id3.TagDecoder

import imaging.BitmapLoader
import imaging.ExportError

import layout.BoundsCallback
import layout.ItemLayoutParams
import layout.LayoutHost

import loading.LoadCallback
import loading.LoadScheduler
import loading.Loadable
import loading.ResponseParser

import manifest.ManifestDocument
import manifest.ManifestParser

import media.ColorSpec
import media.FormatBuilder
import media.FrameProcessingError
import media.FrameSize
import media.MediaFormat
import media.MimeTypeUtil
import media.ParseFailure
import media.TagMetadata

import menu.MenuModel

import menuview.MenuModeCallback

import parcels.ParcelCodec

import profileinstall.InstallResultCallback

import remote.RemoteCall

import render.RenderCallback

import retry.RetryAction

import runnables.DispatchRunnable

import session.ChunkLoadable
import session.ChunkOwner
import session.LoaderWrapper
import session.PacketLoadable
import session.PeriodTask
import session.SessionPeriod
import session.UnsupportedTransportError

import source.SourceStream

import streaming.PlaybackError

import sync.SyncState

import taskapi.TaskSink

import videosink.ListenerCall
import videosink.SinkController
import videosink.SinkError
import videosink.SinkListener

import webview.WebViewFactoryBridge

import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import java.net.BindException
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

// One class implementing several unrelated callback interfaces; `kind` selects the
// behaviour of shared methods and what `target` holds.
class MultiplexAdapter : WebViewFactoryBridge, InstallResultCallback, AsyncCallback, LoadCallback, RenderCallback, BoundsCallback, ResponseParser, ProviderQuery, Stream, MenuModeCallback, SinkListener, CompletionCallback, RemoteCall {

    /**
     * Set once by a constructor. The branches test 9, 10, 18 and 21, while the dedicated
     * constructors assign 4, 7, 14, 18 and 27; any value not tested falls to the else branches.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type must match what the called method casts it to; it is null for kind 2 and
     * may be null for kind 7.
     */
    @JvmField
    var target: Any? = null

    private fun noOpLoadStarted(loadable: Loadable, elapsedMs: Long, durationMs: Long, count: Int) {}

    private fun noOpLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {}

    private fun noOpLoadRestarted(loadable: Loadable, elapsedMs: Long, durationMs: Long, count: Int) {}

    private fun noOpLoadQueued(loadable: Loadable, elapsedMs: Long, durationMs: Long, count: Int) {}

    /**
     * Kind 21 treats target as an ActionMenuView; every other kind treats it as a Toolbar.
     */
    fun dispatchMenuItem(item: MenuModel) {
        when (kind) {
            21 -> {
                // ActionMenuView: forward to its own callback, if any.
                (target as ActionMenuView).onMenuItemClickListener?.dispatchMenuItem(item)
            }
            else -> {
                // Toolbar: skip while the overflow popup is showing, else notify every menu provider.
                val toolbar = target as Toolbar
                // With no presenter, the popup check is skipped and the providers are notified.
                val presenter = toolbar.menuView.presenter
                if (presenter != null) {
                    val popup = presenter.overflowPopup
                    // Returning here means no provider sees the item while the overflow popup is
                    // open.
                    if (popup != null && popup.isShowing()) {
                        return
                    }
                }
                // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
                // during dispatch do not cause ConcurrentModificationException.
                for (listener in toolbar.menuHost.menuProviders as CopyOnWriteArrayList<*>) {
                    (listener as FragmentMenuProvider).fragmentManager.dispatchOptionsItemSelected(item)
                }
            }
        }
    }

    /**
     * An UnsupportedTransportError triggers a restart only while the fallback is not yet in use;
     * after that it is stored like any other error. A null argument clears playbackError.
     */
    fun setPendingError(t: PlaybackError?) {
        val target = target as SessionPeriod
        if (t is UnsupportedTransportError && !target.usingFallback) {
            SessionPeriod.restartWithFallback(target)
        } else {
            target.playbackError = t
        }
    }

    /**
     * The position reported is the host's top padding, not a child offset.
     */
    override fun getCurrentPosition(): Int {
        return (target as LayoutHost).topPadding()
    }

    /**
     * Overwrites any earlier loadError on the period.
     */
    fun onSessionError(message: String, exception: IOException?) {
        // The cause is kept only when one was given.
        val errorException = if (exception == null) IOException(message) else IOException(message, exception)
        (target as SessionPeriod).loadError = errorException
    }

    /**
     * Scans back-to-back ID3 tags at the start of the input and decodes only the first. Afterwards
     * the peek position sits just past all of them, and the method returns null when no tag is
     * found.
     */
    fun parseId3Tag(input: PeekableInput, decoder: FrameFilter?): TagMetadata? {
        var consumed = 0
        val scratch = target as ScanBuffer
        var metadata: TagMetadata? = null
        while (true) {
            try {
                // Reads the 10-byte tag header; an EOFException means fewer bytes remain and ends
                // the scan.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            // The scratch buffer is reused on each pass, so reading restarts at 0. Its data must
            // hold at least 10 bytes, which the kind 26 constructor provides.
            scratch.setPosition(0)
            val identifier = scratch.readUnsignedInt24()
            // "ID3"
            if (identifier != 0x494433) {
                break
            }
            scratch.skipBytes(3) // version, flags
            // A synchsafe integer uses 7 bits per byte; bytes 00 00 07 68 give 7*128+104 = 1000,
            // so tagLength is 1010 including the header.
            val framesSize = scratch.readSynchSafeInt()
            val tagLength = framesSize + 10
            // For the first tag, the header is copied and the frames are peeked after it, so the
            // decoder gets the whole tag in one array.
            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesSize, false)
                metadata = TagDecoder(decoder).decode(id3Data, tagLength)
            } else {
                // Later tags are skipped without decoding, but their length still counts.
                input.advancePeekPosition(framesSize, false)
            }
            consumed += tagLength
        }
        // Resetting and then advancing by the total leaves the peek just past the tags. For
        // example, tags of 1010 and 30 bytes put it at 1040, and with no tag it stays at 0.
        input.peekPosition = 0
        input.advancePeekPosition(consumed, false)
        return metadata
    }

    /**
     * Adds the decoration inset and margin below the view; bottom 200, inset 4 and margin 8 give
     * 212.
     */
    override fun getDecoratedBottom(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return view.bottom + params.decorInsets.bottom + params.bottomMargin
    }

    /**
     * Returns the factory's feature list unchanged.
     */
    override fun getSupportedFeatures(): Array<String?>? {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Marks progress 50 and builds a raw image format from the bitmap's size. It then hands the
     * bitmap and the chosen format to a runnable on the loader's executor.
     */
    override fun convertBitmap(result: Any?) {
        val bitmap = result as Bitmap
        val target = target as BitmapLoader
        target.progress = 50
        val rawImageInfo = FormatBuilder()
        rawImageInfo.height = bitmap.height
        rawImageInfo.width = bitmap.width
        rawImageInfo.sampleMimeType = MimeTypeUtil.normalize("image/raw")
        rawImageInfo.colorInfo = ColorSpec.DEFAULT_IMAGE
        val rawFormat = MediaFormat(rawImageInfo)
        var imageInfo = rawFormat

        // Check if the gainmap should be saved in jpg_r format.
        if (target.gainmapEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && bitmap.hasGainmap()) {
            // The listener below still receives rawFormat; only the runnable receives the jpeg_r
            // variant.
            val gainmapInfo = rawFormat.buildUpon()
            gainmapInfo.sampleMimeType = MimeTypeUtil.normalize("image/jpeg_r")
            imageInfo = MediaFormat(gainmapInfo)
        }

        // A RuntimeException from the listener or from submit is reported with code 1000 instead
        // of propagating; load failures in onError use 2000.
        try {
            target.listener.onOutputFormat(2, rawFormat)
            target.executor.submit(DispatchRunnable(this, bitmap, imageInfo, 8))
        } catch (e: RuntimeException) {
            target.listener.onError(ExportError.create(1000, e))
        }
    }

    /**
     * Maps the result code to its constant name, and an unknown code yields an empty message.
     */
    override fun onResult(resultCode: Int, data: Serializable?) {
        val result = when (resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // For these three codes, data must be a Throwable or null, because it is cast to one for
        // logging.
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION ||
            resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", result, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }

        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * A null target, for example when no provider was found for the URI, is ignored.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Kind 18 runs a stored suspend block. Any other kind forwards a SourceStream into the
     * caller's collector through a wrapper.
     */
    override suspend fun collect(collector: StreamCollector) {
        when (kind) {
            18 -> {
                // Runs the stored block against a collector bound to the caller's context.
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                // The finally block releases the checked collector even when the block throws or
                // the coroutine is cancelled.
                try {
                    (target as suspend (CheckedCollector) -> Unit).invoke(checkedCollector)
                } finally {
                    checkedCollector.releaseIntercepted()
                }
            }

            else -> {
                val collectorWrapper = ForwardingCollector(2, collector)
                (target as SourceStream).collect(collectorWrapper)
            }
        }
    }

    /**
     * Load failures reach the listener as code 2000.
     */
    override fun onError(throwable: Throwable) {
        (target as BitmapLoader).listener.onError(ExportError.create(2000, throwable))
    }

    /**
     * The selection is fixed, so selectionArgs must supply the single value for its placeholder. A
     * missing client or a RemoteException yields null, while other exceptions propagate.
     */
    override fun query(uri: Uri, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val client = (target as ContentProviderClient?) ?: return null
        try {
            return client.query(uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider",
                "Unable to query the content provider",
                e)
            return null
        }
    }

    /**
     * Each listener is notified on its own executor, so delivery order across listeners is not
     * fixed.
     */
    override fun notifyFrameEvents() {
        for (mainListener in (target as SinkController).listenerHolders) {
            val listener = mainListener.listener
            val executor = mainListener.executor
            executor.execute(ListenerCall(listener, 2))
        }
    }

    override fun notifyIdle(state: Int) {}

    /**
     * The raw statics object is wrapped in the typed boundary interface before it is returned.
     */
    override fun getStatics(): StaticsBoundaryInterface? {
        return BoundaryCaster.cast(StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface?
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return BoundaryCaster.cast(WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter) as WebkitToCompatConverterBoundaryInterface?
    }

    /**
     * The height available above the bottom padding; a height of 800 with padding 16 gives 784.
     */
    override fun getRemainingSpace(): Int {
        return (target as LayoutHost).layoutHeight - (target as LayoutHost).bottomPadding()
    }

    /**
     * Mirrors getDecoratedBottom: the inset and margin are subtracted, so top 50, inset 4 and
     * margin 8 give 38.
     */
    override fun getDecoratedTop(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return view.top - params.decorInsets.top - params.topMargin
    }

    /**
     * For kind 9, loads still pending mean the wrapper that owns the finished packet is reloaded.
     * Otherwise the period switches to fallback once; if fallback is already in use, nothing
     * happens.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        when (kind) {
            9 -> {
                val chunk = loadable as PacketLoadable
                val period = target as SessionPeriod
                if (period.remainingLoad() != 0L) {
                    // Resume the wrapper that owns the finished load.
                    run loop@{
                        period.loaderWrappers.forEachIndexed { _, request ->
                            val wrapper = request as LoaderWrapper
                            // The match is by reference, so only the wrapper holding this exact
                            // loadable is reloaded, and the loop stops at the first match.
                            if (wrapper.loadInfo.loadable !== chunk) return@forEachIndexed
                            wrapper.reload()
                            return@loop
                        }
                    }
                    // Set whenever load remains, even if no wrapper matched.
                    period.session.pendingState = 1
                } else if (!period.usingFallback) {
                    SessionPeriod.restartWithFallback(period)
                }
            }

            10 -> {
                val chunkLoadable = loadable as ChunkLoadable
            }

            else -> {
                // The flag is read under the shared lock. When it is false, the task fails with a
                // ConcurrentModificationException wrapped in an IOException instead of completing.
                val index = target as CacheTask
                val consistent = synchronized(SyncState.LOCK) {
                    SyncState.consistent
                }
                if (!consistent) {
                    index.callback.onFailure(IOException(ConcurrentModificationException()))
                } else {
                    index.complete()
                }
            }
        }
    }

    override fun onChunkLoaded(buffer: Int) {}

    /**
     * Matches subclasses too, so a quirk whose class extends clazz counts; findFeature needs the
     * exact class.
     */
    fun hasFeature(clazz: Class<*>): Boolean {
        for (behavior in (target as ArrayList<Quirk>)) {
            if (clazz.isAssignableFrom(behavior.javaClass)) return true
        }
        return false
    }

    /**
     * For kind 9, errors before preparation are stored and not retried, and non-bind errors become
     * the playback error. Bind errors are retried while the count is below 3: counts 0, 1 and 2
     * retry, and at 3 the check fails, the count becomes 4, and nothing is stored.
     */
    override fun onLoadError(loadable: Loadable, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): RetryAction? {
        when (kind) {
            9 -> {
                val chunk = loadable as PacketLoadable
                val period = target as SessionPeriod
                if (!period.prepared) {
                    period.loadError = error
                } else if (error.cause !is BindException) {
                    period.playbackError = PlaybackError(chunk.channel.address.toString(), error)
                } else if (period.bindRetryCount++ < 3) {
                    return LoadScheduler.RETRY
                }
                return LoadScheduler.DONT_RETRY
            }

            10 -> {
                val chunkLoadable = loadable as ChunkLoadable
                if (!(target as ChunkOwner).canceled) {
                    val t = (target as ChunkOwner).stream
                }
                return LoadScheduler.DONT_RETRY
            }

            else -> {
                (target as CacheTask).callback.onFailure(error)
                return LoadScheduler.DONT_RETRY
            }
        }
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {
        when (kind) {
            9 -> {
                val chunk = loadable as PacketLoadable
            }

            10 -> {
                val chunkLoadable = loadable as ChunkLoadable
            }

            else -> {
            }
        }
    }

    /**
     * Same per-listener executor dispatch as notifyFrameEvents, with a different call code.
     */
    override fun onFrameDropped() {
        for (mainListener in (target as SinkController).listenerHolders) {
            val listener = mainListener.listener
            val executor = mainListener.executor
            executor.execute(ListenerCall(listener, 1))
        }
    }

    /**
     * The new size travels with each queued call, so every listener receives the same value.
     */
    override fun onVideoSizeChanged(videoSize: FrameSize) {
        for (mainListener in (target as SinkController).listenerHolders) {
            val listener = mainListener.listener
            mainListener.executor.execute(io.flutter.plugins.webviewflutter.j_2(3, listener, videoSize))
        }
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Writes the interface token, the callback binder and then the request in that order, so the
     * receiver must read them back in the same sequence. The transaction is one-way, so the reply
     * arrives through the callback binder, not as a return value.
     */
    override fun sendRequest(serviceHandle: Any?, messageHandler: Any?) {
        val service = serviceHandle as ServiceClient
        val messageCallback = messageHandler as TaskSink?
        val aidlCallback = ResultCallbackStub(0, messageCallback)
        val binder = service.getService()
        val data = Parcel.obtain()
        data.writeInterfaceToken(binder.descriptor)
        ParcelCodec.writeBinder(data, aidlCallback)
        ParcelCodec.writeParcelable(data, target as RequestData?)
        binder.transactOneway(data, 1)
    }

    override fun onFinish() {}

    /**
     * Returns the first quirk whose class equals clazz exactly.
     */
    fun findFeature(clazz: Class<*>): Quirk? {
        for (behavior in target as ArrayList<Quirk>) {
            if (behavior.javaClass == clazz) return behavior
        }
        return null
    }

    /**
     * A null encoding lets the pull parser detect it from the input. XML syntax errors become
     * ParseFailure, while IOException from the stream propagates.
     */
    @Throws(IOException::class)
    override fun parseXml(uri: Uri, input: SourceInputStream): Any? {
        try {
            val parser = (target as XmlPullParserFactory).newPullParser()
            parser.setInput(input, null)
            return ManifestParser(uri.toString()).parse(parser) as ManifestDocument
        } catch (e: XmlPullParserException) {
            throw ParseFailure.createForMalformed(null, e)
        }
    }

    /**
     * Posting defers the update to the period's handler instead of running it on the calling
     * thread.
     */
    override fun postUpdate() {
        val target = target as SessionPeriod
        target.handler.post(PeriodTask(target, 1))
    }

    /**
     * The error is converted inside the loop, so each listener gets its own converted instance on
     * its own executor.
     */
    override fun notifyError(error: SinkError) {
        for (mainListener in (target as SinkController).listenerHolders) {
            val frameError = FrameProcessingError.from(error)
            val listener = mainListener.listener
            mainListener.executor.execute(DispatchRunnable(mainListener, listener, frameError, 17))
        }
    }

    override fun onLoadStarted(loadable: Loadable, elapsedMs: Long, durationMs: Long, count: Int) {}

    override fun getChildAt(index: Int): View? {
        return (target as LayoutHost).childAt(index)
    }

    /**
     * The caller is responsible for giving a target whose type matches the methods that will be
     * called for this kind.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The request becomes the target that sendRequest writes into the parcel.
     */
    constructor(token: ClientToken, request: RequestData) {
        this.kind = 27
        this.target = request
    }

    /**
     * Builds the target from the kind: kind 2 leaves it null, and unlisted kinds get default
     * options. Kind 15 supplies the factory that parseXml uses, and kind 26 supplies the 10-byte
     * buffer that parseId3Tag needs.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> target = SparseArray<Any>()
            2 -> {
            }
            3 -> target = F_2()
            15 -> try {
                target = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                // A factory failure aborts construction instead of leaving target null.
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            17 -> target = ValueHolder()
            26 -> target = ScanBuffer(10)
            else -> target = DefaultOptions(5, 1.0f, false)
        }
    }

    /**
     * Copying into an ArrayList gives the exact type that hasFeature, findFeature and
     * describeBehaviors cast to, and later changes to the caller's list are not seen.
     */
    constructor(iterable: List<*>) {
        this.kind = 4
        this.target = ArrayList(iterable)
    }

    /**
     * The map is kept by reference, so later changes by the caller are visible.
     */
    constructor(map: Map<*, *>) {
        this.kind = 14
        this.target = map
    }

    /**
     * At runtime a one-argument suspend lambda is a Function2 (argument plus continuation), which
     * is how collect can invoke it as a suspend block.
     */
    constructor(block: Function2<*, *, *>) {
        this.kind = 18
        this.target = block
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches, so target can be
     * null here; query and close both allow for that.
     */
    constructor(context: Context, uri: Uri) {
        this.kind = 7
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    companion object {
        // Joins the simple class names of the held quirks with " | ".
        @JvmStatic
        fun describeBehaviors(adapter: MultiplexAdapter): String {
            // Quirk classes named A and B give "A | B", and an empty list gives an empty string.
            val names = (adapter.target as ArrayList<Quirk>).map { it.javaClass.simpleName }
            return names.joinToString(" | ")
        }
    }
}
