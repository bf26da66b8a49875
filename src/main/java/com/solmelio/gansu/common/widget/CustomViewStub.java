/*
 * Defers building a layout until the holder is first shown. The constructor only reads the
 * android:layout id, and setVisibility alone inflates that layout into this FrameLayout, at most
 * once. On that first non-GONE call the listener gets onInflate before the visibility is applied;
 * it gets onVisibility after every call.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holder that inflates the layout of its android:layout attribute the first time it is made
 * visible, like ViewStub, but stays in the tree and reports each visibility change.
 */
public class CustomViewStub extends FrameLayout {

    private final int layoutRes;
    private View inflated;
    private OnViewStubListener listener;

    public interface OnViewStubListener {
        void onInflate(CustomViewStub stub, View inflated);

        void onVisibility(CustomViewStub stub, int visibility);
    }

    public CustomViewStub(Context context) {
        this(context, null);
    }

    public CustomViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is zero when there are no attributes or no android:layout; with zero the holder
        // never inflates and only forwards visibility.
        layoutRes = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", 0);
    }

    public void setOnViewStubListener(OnViewStubListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != GONE && inflated == null && layoutRes != 0) {
            // Passing this as parent with attachToRoot false builds the root's XML layout params
            // for a FrameLayout, and the returned root is the child added below.
            inflated = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
            addView(inflated);
            if (listener != null) {
                listener.onInflate(this, inflated);
            }
        }
        // This runs after the child is added, so the holder appears with its content; onVisibility
        // fires even when the value does not change.
        super.setVisibility(visibility);
        if (listener != null) {
            listener.onVisibility(this, visibility);
        }
    }
}
