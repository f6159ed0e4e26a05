/*
 * LinearLayout params that also carry a Rect of decoration insets for each item.
 */
package recycler;

import android.graphics.Rect;
import android.widget.LinearLayout;

public final class ItemLayoutParams extends LinearLayout.LayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
