package loading;

import android.net.Uri;

import java.io.IOException;

import datasource.SourceInputStream;

/**
 * Parses a loaded response.
 */
public interface ResponseParser {
    Object parseXml(Uri uri, SourceInputStream input) throws IOException;
}
