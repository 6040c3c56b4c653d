/*
 * Exposes a ViewGroup's padding, height and children through plain methods. Each one reads the
 * group's current value at call time, so results follow any later layout changes.
 */
package layout;

import android.view.View;
import android.view.ViewGroup;

public class LayoutHost {
    public final ViewGroup group;

    public LayoutHost(ViewGroup group) {
        this.group = group;
    }

    public int topPadding() {
        return group.getPaddingTop();
    }

    public int bottomPadding() {
        return group.getPaddingBottom();
    }

    public int getLayoutHeight() {
        return group.getHeight();
    }

    public View childAt(int index) {
        return group.getChildAt(index);
    }
}
