/*
 * Builds a dialog with no title that sits at the bottom of the screen, has a transparent, undimmed
 * background and closes on a touch outside it.
 */
package com.solmelio.gansu.core.widget.media;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹窗：a dialog without title that sits at the bottom of the screen, width (0 = full width) and height in px.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int width, int height) {
        super(context);
        // requestWindowFeature only takes effect before content is set, so it comes first in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A width or height of zero or less falls back to full width or wrapped height; for
        // example, (0, 600) gives a full-width window 600 px tall.
        lp.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }
}
