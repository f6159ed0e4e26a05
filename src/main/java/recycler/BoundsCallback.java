/*
 * Exposes a list's scroll range, item count and the decorated top and bottom edges of its items.
 */
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getScrollRange();

    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);

    int getItemCount();

    View findViewById(int index);
}
