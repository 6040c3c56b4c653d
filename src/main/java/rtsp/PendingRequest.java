/*
 * Remembers an outgoing request's method code, target Uri and headers for matching against its
 * response.
 */
package rtsp;

import android.net.Uri;

public final class PendingRequest {
    public final int method;
    public final Uri uri;
    public final HeaderSet headers;

    public PendingRequest(int method, Uri uri, HeaderSet headers) {
        this.method = method;
        this.uri = uri;
        this.headers = headers;
    }
}
