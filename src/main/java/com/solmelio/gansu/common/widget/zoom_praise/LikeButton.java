/*
 * Builds a vertical, centred pair of an ImageView over a white 12sp TextView, and makes the whole
 * layout one clickable toggle. The icon always follows the liked flag and the two drawable fields
 * through updateIcon, and every setter that changes one of them calls it. A click first flips the
 * state through setLiked. It then plays a zoom only when the button becomes liked, and calls the
 * listener last, so the icon already shows the new state when the listener runs.
 */
package com.solmelio.gansu.common.widget.zoom_praise;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.common.R;

/**
 * Praise button: an icon over a count text. A tap toggles the liked state, zooms the icon when it
 * becomes liked and tells the listener.
 */
public class LikeButton extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;
    /**
     * These defaults apply until setLikeDrawableRes or setUnlikeDrawableRes is called; either
     * setter redraws the icon at once.
     */
    private int likeDrawableRes = R.drawable.ic_zoom_praise_liked;
    private int unlikeDrawableRes = R.drawable.ic_zoom_praise_unliked;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public interface OnLikeListener {
        void liked(LikeButton likeButton);

        void unliked(LikeButton likeButton);
    }

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(iconView);
        addView(textView);
        // Without this call the icon would stay empty until the first setter, because liked starts
        // false and nothing else applies the unliked drawable.
        updateIcon();
        setOnClickListener(v -> {
            setLiked(!liked);
            if (liked) {
                // The icon jumps to 140% and shrinks back to normal size over 250 ms; unliking
                // skips the zoom.
                iconView.setScaleX(1.4F);
                iconView.setScaleY(1.4F);
                iconView.animate().scaleX(1F).scaleY(1F).setDuration(250L).start();
            }
            // The listener is optional: with none set, the toggle still updates the icon.
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unliked(this);
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /**
     * Changes the state with no animation and no listener call, so setting a state from code never
     * fires liked or unliked.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        updateIcon();
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        updateIcon();
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        updateIcon();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    private void updateIcon() {
        iconView.setImageResource(liked ? likeDrawableRes : unlikeDrawableRes);
    }
}
