// Stand-in for hongyang's FlowLayout TagFlowLayout (not served here): a FlowLayout of the adapter's tags, each
// in a TagView that a tap checks or unchecks (at most maxSelectCount checked), then the click listener is told.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tagView.setLayoutParams(tag.getLayoutParams() != null ? tag.getLayoutParams() : generateDefaultLayoutParams());
            tagView.addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tagView.setOnClickListener(v -> {
                select(tagView);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, this);
                }
            });
            addView(tagView);
        }
    }

    /**
     * Only the TagView's checked state changes here. The library's TagFlowLayout also calls the
     * adapter's onSelected or unSelected for the tag and passes the new set of checked positions
     * to an OnSelectListener.
     */
    private void select(TagView tagView) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            return;
        }
        if (maxSelectCount == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                ((TagView) getChildAt(i)).setChecked(false);
            }
        } else if (maxSelectCount > 0) {
            int checked = 0;
            for (int i = 0; i < getChildCount(); i++) {
                checked += ((TagView) getChildAt(i)).isChecked() ? 1 : 0;
            }
            if (checked >= maxSelectCount) {
                return;
            }
        }
        tagView.setChecked(true);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
