/*
 * Plain JUnit tests of three MultiplexAdapter jobs: peeking an ID3 tag through a frame filter, a
 * CacheTask whose completion fails while SyncState is inconsistent, and quirk lookup, where a
 * subclass counts for hasFeature but not for findFeature.
 */
package app.wrapper;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import androidx.camera.core.impl.Quirk;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.*;
import cache.CacheTask;
import extract.PeekableInput;
import loading.*;
import media.TagMetadata;
import org.junit.Test;
import sync.SyncState;

public class DataJobsTest {
    /**
     * Narrow extends Wide, so one object can match a supertype query without matching an
     * exact-class one.
     */
    static class Wide implements Quirk {}
    static class Narrow extends Wide {}
    static class Other implements Quirk {}

    // An ID3v2 tag of `size` frame bytes: id, body pairs, then zeros.
    private static ByteBuffer tag(ByteBuffer out, int major, int size, String... frames) {
        // An ID3v2 header: "ID3", the major version, a zero minor version and zero flags, then the
        // tag size as a synchsafe int.
        out.put("ID3".getBytes()).put((byte) major).putShort((short) 0).putInt(synchsafe(size));
        int end = out.position() + size;
        for (int i = 0; i < frames.length; i += 2) {
            byte[] body = frames[i + 1].getBytes(ISO_8859_1);
            // Version 4 frame sizes are synchsafe and version 3 sizes are plain, as ID3v2.4 and
            // 2.3 define them.
            int length = major == 4 ? synchsafe(body.length) : body.length;
            out.put(frames[i].getBytes()).putInt(length).putShort((short) 0).put(body);
        }
        return out.position(end);
    }

    private static int synchsafe(int n) {
        // Spreads n over 7-bit bytes: 200 (0xC8) gives 0x48 plus 0x100, that is 0x148.
        return (n & 0x7F) | (n << 1 & 0x7F00) | (n << 2 & 0x7F0000);
    }

    @Test
    public void id3PeekDecodesFirstTagOnly() throws IOException {
        ByteBuffer file = ByteBuffer.allocate(1044);
        // The first tag holds a UTF-8 title, an artist that the filter rejects and a 200-byte
        // private frame; a second tag of 20 zero bytes follows it.
        tag(file, 4, 1000, "TIT2", "\3Song\0", "TPE1", "\0Band", "PRIV", new String(new byte[200]));
        tag(file, 4, 20).put("fLaC".getBytes());
        PeekableInput input = new PeekableInput(file.array());
        TagMetadata metadata = new MultiplexAdapter(26).parseId3Tag(input, (major, id) -> !id.equals("TPE1"));
        // 1040 is the first tag's 10-byte header and 1000 bytes plus the second tag's 10 and 20,
        // so the peek moves past both tags while only the first tag's frames are decoded.
        assertEquals(1040, input.peekPosition);
        assertEquals(2, metadata.frames.size());
        assertEquals("UTF-8", metadata.frames.get(0).charset);
        assertEquals("Song", metadata.frames.get(0).text);
        assertEquals("PRIV", metadata.frames.get(1).id);
        assertEquals(200, metadata.frames.get(1).data.length);

        // Version 2.3 has plain frame sizes.
        input = new PeekableInput(tag(ByteBuffer.allocate(400), 3, 390, "PRIV", new String(new byte[300])).array());
        assertEquals(300, new MultiplexAdapter(26).parseId3Tag(input, null).frames.get(0).data.length);

        // Four bytes cannot hold a 10-byte header, so nothing is decoded and the peek position
        // stays at 0.
        input = new PeekableInput("ID3\4".getBytes());
        assertNull(new MultiplexAdapter(26).parseId3Tag(input, null));
        assertEquals(0, input.peekPosition);
    }

    @Test
    public void cacheTaskFailsWhileIndexIsStale() {
        List<Object> outcomes = new ArrayList<>();
        MultiplexAdapter adapter = new MultiplexAdapter(0, new CacheTask(new CacheTask.Callback() {
            public void onSuccess() {
                outcomes.add("done");
            }

            public void onFailure(IOException error) {
                outcomes.add(error);
            }
        }));
        Loadable loadable = new Loadable() {};
        // While SyncState is inconsistent, the completion should fail with a
        // ConcurrentModificationException as the cause; once it is consistent again, the same
        // completion succeeds.
        SyncState.consistent = false;
        adapter.onLoadCompleted(loadable, 0, 0);
        SyncState.consistent = true;
        adapter.onLoadCompleted(loadable, 0, 0);
        IOException error = new IOException();
        // A load error reaches onFailure unchanged, and the adapter answers DONT_RETRY.
        assertSame(LoadScheduler.DONT_RETRY, adapter.onLoadError(loadable, 0, 0, error, 1));
        assertTrue(((IOException) outcomes.get(0)).getCause() instanceof ConcurrentModificationException);
        assertEquals(Arrays.asList("done", error), outcomes.subList(1, 3));
    }

    @Test
    public void quirkSubclassFoundOnlyByHasFeature() {
        Narrow narrow = new Narrow();
        MultiplexAdapter adapter = new MultiplexAdapter(Arrays.asList(narrow, new Other()));
        assertTrue(adapter.hasFeature(Wide.class));
        assertNull(adapter.findFeature(Wide.class));
        assertSame(narrow, adapter.findFeature(Narrow.class));
        // describeBehaviors joins the simple class names with " | " in list order.
        assertEquals("Narrow | Other", MultiplexAdapter.describeBehaviors(adapter));
    }
}
