/*
 * Queries a layout makes about its position, its remaining space and its children's decorated
 * edges.
 */
package layout;

import android.view.View;

public interface BoundsCallback {
    int getCurrentPosition();

    int getRemainingSpace();

    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);

    View getChildAt(int index);
}
