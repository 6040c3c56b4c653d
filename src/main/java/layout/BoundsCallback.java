package layout;

import android.view.View;

/**
 * Bounds of a laid-out list and its children.
 */
public interface BoundsCallback {
    int getCurrentPosition();

    int getRemainingSpace();

    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);

    View getChildAt(int index);
}
