/*
 * Checks the MetadataStep run by DispatchTask kind 15, and SinkController's fan-out of listener
 * calls. step builds an ExportSession with a looping two-item sequence, an empty sequence, a clip
 * window and a sink that records "prepared". It then runs the step, checks the shared results and
 * returns the session. seen collects, in order, what the session callback, the sink and this
 * listener report, so each test reads it by position.
 */
package export;

import static org.junit.Assert.*;

import java.util.*;
import app.wrapper.MultiplexAdapter;
import collect.*;
import holders.Holder;
import labels.LabelPair;
import media.*;
import org.junit.Test;
import plugin.dispatch.DispatchTask;
import videosink.*;

public class ExportStepTest implements SinkListener {
    final List<Object> seen = new ArrayList<>();
    final SinkError error = new SinkError(null);

    public void notifyFrameEvents() { seen.add("events"); }
    public void onFrameDropped() { seen.add("dropped"); }
    public void onVideoSizeChanged(FrameSize size) { seen.add(size.width); }
    public void notifyError(SinkError e) { seen.add(e.getCause() == error); }

    ExportSession step(int stage) {
        var session = new ExportSession(seen::add);
        session.state.primaryLabel = "a";
        // pending is set so the step can be seen to clear it below.
        session.pending = () -> {};
        session.stage = stage;
        session.clipWindow = new ClipWindow(2_000_000, 5_000_000);
        session.sink = () -> seen.add("prepared");
        var item = new EditedItem(new MediaEntry(new ClipRange(0, 8_000_000, 1_000_000)), false);
        session.composition = new Composition(List.of(new ItemSequence(FrozenList.copyOf(List.of(item, item)), true), new ItemSequence(FrozenList.empty(), false)));
        var owner = new Holder();
        owner.value = session;
        new DispatchTask(15, new MetadataStep(owner, new LabelPair(null, "b")), new FrozenListBuilder().add(1).add(2)).run();
        // A null label keeps the earlier one.
        assertEquals(List.of(List.of(1, 2), "a", "b"), List.of(session.state.metadata.build(), session.state.primaryLabel, session.state.secondaryLabel));
        assertNull(session.pending);
        return session;
    }

    @Test
    public void metadataStepMovesTheSessionByItsStage() {
        var five = step(5);
        var six = step(6);
        var other = step(4);
        // Stage 5 clips the first item to the window: start 2,000,000 and length 5,000,000 −
        // 2,000,000 = 3,000,000. It keeps the offset of 1,000,000, while the second item keeps
        // start 0.
        var first = (ItemSequence) five.composition.sequences.get(0);
        var range = ((EditedItem) first.items.get(0)).entry.clipping;
        // 5 restarts with the first item clipped to the window, the rest kept; 6 and 4 finish.
        assertEquals(List.of(6, 2_000_000L, 3_000_000L, 1_000_000L, 0L, true, 2, 4_000_000L, "prepared", 1, six.state, 0, other.state),
                List.of(five.stage, range.start, range.length, range.offset, ((EditedItem) first.items.get(1)).entry.clipping.start, first.looping,
                        five.composition.sequences.size(), five.offset, seen.get(0), six.state.status, seen.get(1), other.state.status, seen.get(2)));
        // Finishing from stage 6 also drops the clip window.
        assertNull(six.clipWindow);
    }

    @Test
    public void everySinkListenerIsCalledOnItsOwnExecutor() {
        var controller = new SinkController();
        for (var name : List.of("1", "2")) {
            // Each holder's executor records its name before running the call, so seen shows which
            // executor delivered what.
            controller.listenerHolders.add(new SinkController.ListenerHolder(this, r -> { seen.add(name); r.run(); }));
        }
        var adapter = new MultiplexAdapter(0, controller);
        adapter.notifyFrameEvents();
        adapter.onFrameDropped();
        adapter.onVideoSizeChanged(new FrameSize(640, 480));
        adapter.notifyError(error);
        // Each call reaches holder 1 and then holder 2. The error arrives as a new SinkError whose
        // cause is the one passed in.
        assertEquals(List.of("1", "events", "2", "events", "1", "dropped", "2", "dropped", "1", 640, "2", 640, "1", true, "2", true), seen);
    }
}
