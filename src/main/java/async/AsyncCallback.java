/*
 * Callback with one method for a result and one for a failure.
 */
package async;

public interface AsyncCallback {
    void convertBitmap(Object result);

    void onError(Throwable throwable);
}
