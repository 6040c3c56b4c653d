/*
 * Passes a loaded Typeface straight to a ValueListener, on the caller's thread.
 */
package fonts;

import android.graphics.Typeface;

import mediautil.ValueListener;

public class FontLoadCallback {
    public final ValueListener receiver;

    public FontLoadCallback(ValueListener receiver) {
        this.receiver = receiver;
    }

    public void onLoaded(Typeface typeface) {
        receiver.accept(typeface);
    }
}
