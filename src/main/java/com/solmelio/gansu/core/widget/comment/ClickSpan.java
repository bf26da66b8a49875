/*
 * A ClickableSpan that passes each click to the given listener and paints its text in one fixed
 * colour with no underline.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable stretch of comment text in the given colour ("#RRGGBB"), without underline.
 */
public class ClickSpan extends ClickableSpan {

    private final View.OnClickListener listener;
    private final int color;

    public ClickSpan(Context context, View.OnClickListener listener, String color) {
        this.listener = listener;
        // The colour is parsed once here, and a string Color.parseColor cannot read throws at
        // construction.
        this.color = Color.parseColor(color);
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // This replaces the link colour and underline that ClickableSpan draws by default.
        ds.setUnderlineText(false);
    }
}
