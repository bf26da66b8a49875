/*
 * Builds both text views in code inside a FrameLayout: a dark label at the start and a grey value
 * at the end, both vertically centred, with 15dp padding on every side. Text and size come from
 * the SettingBar attributes and are read once, at construction. Later changes go through the
 * setters or through getRightView.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

/**
 * Settings row with a label on the left and a value on the right, set in layouts through
 * bar_leftText, bar_rightText, bar_leftSize and bar_rightSize.
 */
public class SettingBar extends FrameLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        // Called after the super constructor, so it replaces any padding given in the layout.
        setPadding(padding, padding, padding, padding);
        leftView = new TextView(context);
        rightView = new TextView(context);
        leftView.setTextColor(Color.parseColor("#333333"));
        rightView.setTextColor(Color.parseColor("#999999"));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        // START and END follow the layout direction, so in a right-to-left layout the label sits
        // on the right.
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // A missing attribute returns null, and the view then shows empty text.
        leftView.setText(a.getString(R.styleable.SettingBar_bar_leftText));
        rightView.setText(a.getString(R.styleable.SettingBar_bar_rightText));
        // 15sp is converted to pixels once; at a scaled density of 3, that gives 45px. Sizes are
        // then set in px, so the attribute dimensions, already in pixels, are not scaled a second
        // time.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.SettingBar_bar_leftSize, defaultSize));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.SettingBar_bar_rightSize, defaultSize));
        // Recycled only after the last attribute read; nothing reads from the array after this
        // line.
        a.recycle();
    }

    public CharSequence getLeftText() {
        return leftView.getText();
    }

    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    /**
     * Exposes the value view itself for callers that need more than setRightText, such as colour
     * or click handling.
     */
    public TextView getRightView() {
        return rightView;
    }
}
