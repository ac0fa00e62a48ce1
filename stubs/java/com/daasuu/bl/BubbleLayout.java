// Stands in for BubbleLayout (com.daasuu:BubbleLayout, not served by the Maven registries): the
// root of the app's pop-up menus, here a plain FrameLayout without the speech-bubble outline.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
