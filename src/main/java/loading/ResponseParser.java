/*
 * Turns the XML read from a source stream for a Uri into an object.
 */
package loading;

import android.net.Uri;

import java.io.IOException;

import datasource.SourceInputStream;

public interface ResponseParser {
    Object parseXml(Uri uri, SourceInputStream input) throws IOException;
}
