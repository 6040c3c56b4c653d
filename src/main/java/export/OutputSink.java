package export;

/** Where an export writes its output. */
public interface OutputSink {
    /** A time that is not set. */
    long DEFAULT_TIME = -9223372036854775807L;

    /** Readies the sink for a new run. */
    void prepare();
}
