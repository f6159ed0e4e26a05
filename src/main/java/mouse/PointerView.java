/*
 * Lets a view accept a platform PointerIcon.
 */
package mouse;

import android.view.PointerIcon;

public interface PointerView {
    void setPointerIcon(PointerIcon icon);
}
