package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The bytes of a data source, read as a stream.
 */
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
