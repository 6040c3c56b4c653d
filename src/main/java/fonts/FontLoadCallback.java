package fonts;

import android.graphics.Typeface;

import mediautil.ValueListener;

/**
 * Hands a loaded typeface to whatever waits for it.
 */
public class FontLoadCallback {
    public final ValueListener receiver;

    public FontLoadCallback(ValueListener receiver) {
        this.receiver = receiver;
    }

    public void onLoaded(Typeface typeface) {
        receiver.accept(typeface);
    }
}
