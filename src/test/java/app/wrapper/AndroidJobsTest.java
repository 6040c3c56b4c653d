/*
 * Robolectric tests that build a MultiplexAdapter or DispatchTask from a kind number or a target
 * and check how each routes one job to a platform or library object. The results land in the
 * shared seen list, in platform logs or in the target's own state, and are compared with exact
 * values, so a change in order or message text fails a test.
 */
package app.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.Typeface;
import android.media.metrics.*;
import android.net.Uri;
import android.os.*;
import android.util.Log;
import android.view.*;
import androidx.appcompat.widget.*;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import java.io.IOException;
import java.lang.reflect.*;
import java.util.*;
import activity.BackDispatcher;
import client.*;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import fonts.FontLoadCallback;
import layout.*;
import menu.MenuModel;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import plugin.dispatch.*;
import taskapi.TaskSink;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so entries never carry over between tests.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void menuItemReachesEveryProviderUnlessTheOverflowPopupShows() {
        MenuModel item = new MenuModel();
        ActionMenuView menuView = new ActionMenuView();
        // This dispatch happens before the menu view has a click listener; the later check that
        // seen holds exactly two items shows it delivered nothing.
        new MultiplexAdapter(21, menuView).dispatchMenuItem(item);
        Toolbar toolbar = new Toolbar();
        for (int i = 0; i < 2; i++) {
            FragmentManager manager = new FragmentManager();
            manager.added.add(seen::add);
            toolbar.menuHost.menuProviders.add(new FragmentMenuProvider(manager));
        }
        // The menu view's listener is now a kind-0 adapter over the toolbar, so a kind-21 dispatch
        // is expected to reach both fragment managers' providers and record the item twice.
        menuView.onMenuItemClickListener = new MultiplexAdapter(0, toolbar);
        new MultiplexAdapter(21, menuView).dispatchMenuItem(item);
        assertEquals(List.of(item, item), seen);
        // Once the overflow popup is marked showing, the same item sent straight to the toolbar
        // must reach no provider, which leaves seen at two.
        toolbar.menuView.presenter = new ActionMenuView.Presenter();
        toolbar.menuView.presenter.overflowPopup = new ActionMenuView.OverflowPopup();
        toolbar.menuView.presenter.overflowPopup.showing = true;
        new MultiplexAdapter(0, toolbar).dispatchMenuItem(item);
        assertEquals(2, seen.size());
    }

    @Test
    public void layoutBoundsAndWebViewBridge() {
        ViewGroup group = new ViewGroup(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {}
        };
        // Top padding 10 is the expected current position, and the 800-high group minus bottom
        // padding 16 gives the expected 784.
        group.setPadding(0, 10, 0, 16);
        View child = new View(context);
        ItemLayoutParams params = new ItemLayoutParams(100, 100);
        // The decorated edges add inset 4 and margin 8 on each side of the child's 100 to 200
        // span: 100 - 4 - 8 = 88 at the top and 200 + 4 + 8 = 212 at the bottom.
        params.decorInsets.set(0, 4, 0, 4);
        params.setMargins(0, 8, 0, 8);
        group.addView(child, params);
        group.layout(0, 0, 100, 800);
        child.layout(0, 100, 100, 200);
        MultiplexAdapter layout = new MultiplexAdapter(0, new LayoutHost(group));
        assertEquals(List.of(10, 784, 88, 212), List.of(layout.getCurrentPosition(), layout.getRemainingSpace(),
                layout.getDecoratedTop(child), layout.getDecoratedBottom(child)));
        assertSame(child, layout.getChildAt(0));
        // The provider factory is a proxy: getStatics returns this handler, which answers any call
        // with "from " and the method name, getSupportedFeatures returns {"F"}, and every other
        // method returns null.
        InvocationHandler statics = (proxy, method, args) -> "from " + method.getName();
        MultiplexAdapter bridge = new MultiplexAdapter(0, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebViewProviderFactoryBoundaryInterface.class}, (proxy, method, args) ->
                        method.getName().equals("getStatics") ? statics : method.getName().equals("getSupportedFeatures") ? new String[] {"F"} : null));
        assertArrayEquals(new String[] {"F"}, bridge.getSupportedFeatures());
        // The factory handed back a bare InvocationHandler, yet the bridge's statics answer
        // through it, as the "from getVariationsHeader" text shows; a null converter must come
        // back as null.
        assertEquals("from getVariationsHeader", bridge.getStatics().getVariationsHeader());
        assertNull(bridge.getWebkitToCompatConverter());
    }

    @Test
    public void installResultIsLoggedByCodeAndStoredOnTheReceiver() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // BroadcastReceiver keeps its result code on the PendingResult, so one is attached before
        // the adapter sets any code.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0));
        MultiplexAdapter adapter = new MultiplexAdapter(0, receiver);
        IOException failure = new IOException("disk");
        adapter.onResult(1, null);
        adapter.onResult(7, failure);
        adapter.onResult(9, null);
        adapter.onDiagnostic();
        // Each ProfileInstaller log becomes one string made of its priority, its message and
        // whether its throwable is exactly failure.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ProfileInstaller")) {
            seen.add(log.type + log.msg + (log.throwable == failure));
        }
        // Codes 1 and 7 log named results, code 9 a debug line with an empty message, and the
        // diagnostic a named debug line; only the code-7 entry is at ERROR and carries the
        // exception. The receiver keeps the last code, 9.
        assertEquals(List.of(Log.DEBUG + "RESULT_INSTALL_SUCCESSfalse", Log.ERROR + "RESULT_IO_EXCEPTIONtrue",
                Log.DEBUG + "false", Log.DEBUG + "DIAGNOSTIC_PROFILE_IS_COMPRESSEDfalse"), seen);
        assertEquals(9, receiver.getResultCode());
    }

    /**
     * Answers every query with one row whose single cell is the selection, a space and the first
     * argument, so the test sees both.
     */
    public static class FontProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {selection + " " + args[0]});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void fontProviderIsQueriedWithItsSelectionOrGivesNullWithoutAProvider() {
        // Registers the provider under authority fonts.test, so URIs with that authority resolve
        // to it.
        Robolectric.buildContentProvider(FontProvider.class).create("fonts.test");
        Uri uri = Uri.parse("content://fonts.test/fonts");
        MultiplexAdapter adapter = new MultiplexAdapter(context, uri);
        Cursor cursor = adapter.query(uri, new String[] {"result"}, new String[] {"Roboto"});
        assertTrue(cursor.moveToFirst());
        // The adapter is expected to query with selection "query = ?" and the argument "Roboto",
        // which come back together in one cell.
        assertEquals("query = ? Roboto", cursor.getString(0));
        cursor.close();
        adapter.close();
        // No provider exists for none.test; query then gets the fonts.test URI and still returns
        // null, so the URI given to the constructor decides which provider is reached.
        MultiplexAdapter missing = new MultiplexAdapter(context, Uri.parse("content://none.test"));
        assertNull(missing.query(uri, null, null));
        missing.close();
    }

    @Test
    public void remoteRequestIsWrittenInOrderAndAnsweredThroughTheCallback() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The service checks the interface token, then reads the strong binder before the
                // typed RequestData; Parcel reads must follow the write order, or the values would
                // be misread.
                data.enforceInterface("remote.Service");
                seen.addAll(List.of(code, flags, data.readStrongBinder(), data.readTypedObject(RequestData.CREATOR).payload));
                return true;
            }
        };
        TaskSink sink = new TaskSink();
        new MultiplexAdapter(new ClientToken(), new RequestData("lookup"))
                .sendRequest(new ServiceClient(new ServiceProxy(service, "remote.Service")), sink);
        // The request must go as transaction 1 with FLAG_ONEWAY, so the caller does not block
        // waiting for a reply.
        assertEquals(List.of(1, IBinder.FLAG_ONEWAY), seen.subList(0, 2));
        assertEquals("lookup", seen.get(3));
        // Answering means transacting on the binder that the request carried; the value written
        // here is expected to become the sink's result.
        Parcel answer = Parcel.obtain();
        answer.writeValue("found");
        ((IBinder) seen.get(2)).transact(1, answer, null, IBinder.FLAG_ONEWAY);
        assertEquals("found", sink.result);
    }

    @Test
    public void metricsFontJobAndBackDispatcherTasks() throws Exception {
        // The platform's metrics service is replaced by one that keeps what the session reports.
        MediaMetricsManager manager = context.getSystemService(MediaMetricsManager.class);
        // The session is created before the swap, so only the report calls made afterwards reach
        // the proxy.
        PlaybackMetricsReporter reporter = new PlaybackMetricsReporter(manager.createPlaybackSession());
        Class<?> service = Class.forName("android.media.metrics.IMediaMetricsManager");
        Field field = MediaMetricsManager.class.getDeclaredField("mService");
        field.setAccessible(true);
        // The proxy records each call's second argument and always returns null; the assertion
        // below shows that this argument is the reported object.
        field.set(manager, Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> seen.add(args[1]) ? null : null));
        PlaybackMetrics metrics = new PlaybackMetrics.Builder().build();
        PlaybackStateEvent event = new PlaybackStateEvent.Builder().setState(PlaybackStateEvent.STATE_PLAYING).build();
        // Kinds 0 and 1 report metrics and a state event through the reporter, and kind 6 hands a
        // typeface to the font callback; seen must hold all three in that order.
        new DispatchTask(0, reporter, metrics).run();
        new DispatchTask(1, reporter, event).run();
        new DispatchTask(6, new FontLoadCallback(seen::add), Typeface.DEFAULT).run();
        assertEquals(List.of(metrics, event, Typeface.DEFAULT), seen);
        JobInfoSchedulerService jobService = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 11 should finish the scheduler service's job without asking for a reschedule, as
        // the service's shadow records.
        new DispatchTask(11, jobService, null).run();
        assertTrue(shadowOf(jobService).getIsJobFinished());
        assertFalse(shadowOf(jobService).getIsRescheduleNeeded());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        BackDispatcher dispatcher = new BackDispatcher();
        // Kind 23 should give the BackDispatcher the activity's own OnBackInvokedDispatcher,
        // checked by identity.
        new DispatchTask(23, activity, dispatcher).run();
        assertSame(activity.getOnBackInvokedDispatcher(), dispatcher.invoker);
    }

    @Test
    public void surfaceTerminationCountsDownOrReportsTheFailure() {
        DeferrableSurface surface = new DeferrableSurface();
        // USED_COUNT is static and shared across surfaces, so it is pinned to 2 first; a normal
        // termination should lower it to 1 and log the totals.
        DeferrableSurface.USED_COUNT.set(2);
        surface.terminationFuture.complete(null);
        new DispatchTask(12, surface, "trace").run();
        assertEquals(1, DeferrableSurface.USED_COUNT.get());
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(0).msg.startsWith("Surface terminated[total_surfaces=0, used_surfaces=1]"));
        surface = new DeferrableSurface();
        // A use count of 3 and a termination that completes with an exception should end in an
        // IllegalArgumentException naming the surface, its closed flag and its use count, with the
        // IOException two causes down.
        surface.useCount = 3;
        IOException cause = new IOException("lost");
        surface.terminationFuture.completeExceptionally(cause);
        try {
            new DispatchTask(12, surface, "at Camera.open").run();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("DeferrableSurface " + surface + " [closed: false, use_count: 3] terminated with unexpected exception.", e.getMessage());
            assertSame(cause, e.getCause().getCause());
        }
        // The unexpected termination is still logged with the given stack text, and USED_COUNT
        // stays at 1 on this path.
        assertEquals("Unexpected surface termination for " + surface + "\nStack Trace:\nat Camera.open",
                ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg);
        assertEquals(1, DeferrableSurface.USED_COUNT.get());
    }
}
