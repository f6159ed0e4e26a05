/*
 * Vertical LinearLayout that records its latest height on every size change, so height stays zero
 * until the first layout.
 */
package recycler;

import android.content.Context;
import android.widget.LinearLayout;

public final class ListLayout extends LinearLayout {
    public int height;

    public ListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
    }
}
