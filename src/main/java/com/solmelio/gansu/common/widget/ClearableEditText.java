/*
 * Puts a clear icon in the end compound-drawable slot. A TextWatcher and focus changes both call
 * updateClearIcon, which shows the icon only when the field is focused and not empty. onTouchEvent
 * treats a finger lifted over the icon as a clear tap. Clearing sets empty text, which runs the
 * watcher again and removes the icon before the listener is told.
 */
package com.solmelio.gansu.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.R;

/**
 * EditText with a clear icon at its end, shown while it has focus and text. Tapping the icon
 * empties the field and tells the clear listener.
 */
public class ClearableEditText extends AppCompatEditText {

    private final Drawable clearDrawable;
    private OnEditTextClearListener clearListener;

    public interface OnEditTextClearListener {
        void onClear();
    }

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws a drawable at the bounds it already has.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    public void setOnEditTextClearListener(OnEditTextClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Only the right slot changes; left, top and bottom drawables already set are passed back
        // unchanged.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Identity with clearDrawable shows that the icon is currently displayed. The hit area
        // runs from the icon's left edge to the right border: with width 600, paddingRight 24 and
        // an icon 48 wide, any x from 528 up counts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            if (clearListener != null) {
                clearListener.onClear();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
