package fonts;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a font provider and releases it.
 */
public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
