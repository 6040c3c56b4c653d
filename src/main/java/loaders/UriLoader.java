/*
 * Reads everything behind a content URI into memory through the context's ContentResolver. The
 * bytes, or the IOException that stopped the read, are kept in fields.
 */
package loaders;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the bytes behind a URI; one load at a time.
 */
public class UriLoader {
    public final Context context;
    public boolean busy;
    public Uri uri;
    public byte[] data;
    public IOException error;

    public UriLoader(Context context) {
        this.context = context;
    }

    public void load(Uri uri) {
        // A call made while a load is still running returns at once without loading.
        if (busy) {
            return;
        }
        busy = true;
        this.uri = uri;
        // try-with-resources closes the stream whether reading finishes or throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            // A failed load leaves data as it was, and a later successful load does not clear
            // error.
            error = e;
        } finally {
            // Cleared in finally so a failed load does not block the next one.
            busy = false;
        }
    }

    /** Frees the loaded bytes; forgetUri also drops the URI they came from. */
    public void release(boolean forgetUri) {
        data = null;
        if (forgetUri) {
            uri = null;
        }
    }
}
