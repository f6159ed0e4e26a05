/*
 * Plain Android View that also fulfils the PointerView contract.
 */
package view;

import android.content.Context;
import android.view.View;

import mouse.PointerView;

public class RenderView extends View implements PointerView {
    public RenderView(Context context) {
        super(context);
    }
}
