package async;

/**
 * The outcome of an asynchronous decode.
 */
public interface AsyncCallback {
    void convertBitmap(Object result);

    void onError(Throwable throwable);
}
