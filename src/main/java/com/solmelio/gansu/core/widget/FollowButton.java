/*
 * A follow toggle built from an inflated layout holding a root row, a plus icon and a label. It
 * starts in the unfollowed look with a theme-tinted red background. updateState switches the
 * selected flag, icon visibility, label text, text colour and background together, then records
 * the new state; setFollowed calls it with the default pair of drawables. A call that repeats the
 * current state changes nothing, so a first call with false has no effect.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.WeMediaFont;

public class FollowButton extends LinearLayout implements View.OnClickListener {

    /**
     * Starts false to match the unfollowed look that initView draws; updateState compares against
     * it to skip redundant redraws.
     */
    private boolean followed = false;

    LinearLayout rootLayout;
    ImageView ivAdd;
    TextView tvFollow;

    private View.OnClickListener clickListener;

    private final WeMediaFont wemediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();

    public FollowButton(Context context) {
        super(context);
        initView(context);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout to the button and returns the button
        // itself. The click registration at the end of this method therefore goes through this
        // class's setOnClickListener override, and a later call from outside replaces it.
        View view = LinearLayout.inflate(context, R.layout.layout_follow_button, this);
        // unfollow
        rootLayout = view.findViewById(R.id.ll_root);
        rootLayout.setSelected(false);
        // The initial unfollowed background is tinted through ThemeUtils, the same way updateState
        // tints the unfollow drawable.
        Drawable defDrawable = ThemeUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_media_unfollow_bg_red));
        rootLayout.setBackground(defDrawable);
        ivAdd = view.findViewById(R.id.iv_follow_add);
        tvFollow = view.findViewById(R.id.tv_follow);
        view.setOnClickListener(this);
    }

    /**
     * The int parameters are drawable resource IDs, and only the unfollow one is tinted. Example:
     * from the unfollowed state, updateState(true, a, b) hides the plus icon, shows the followed
     * string in color_99 and sets drawable b as the background. A second identical call returns at
     * once.
     */
    public void updateState(boolean followed, int unFollowDrawable, int followedDrawable) {
        if (this.followed == followed) {
            return;
        }
        rootLayout.setSelected(followed);
        ivAdd.setVisibility(followed ? GONE : VISIBLE);
        tvFollow.setText(getContext().getString(followed ? R.string.string_followed : R.string.string_follow));
        tvFollow.setTextColor(followed ? ContextCompat.getColor(getContext(), R.color.color_99):ContextCompat.getColor(getContext(), R.color.white));
        Drawable unFollowDrawableTint = ThemeUtils.tintDrawable(ContextCompat.getDrawable(getContext(), unFollowDrawable));
        Drawable followedDrawableTint = ContextCompat.getDrawable(getContext(), followedDrawable);
        if (!followed) {
            rootLayout.setBackground(unFollowDrawableTint);
        } else {
            rootLayout.setBackground(followedDrawableTint);
        }

        // Stored only after every view is updated, so the early-return check reflects what is on
        // screen.
        this.followed = followed;
    }

    @Override
    public void onClick(View v) {

    }

    public boolean getFollowed() {
        return followed;
    }

    public ImageView getIvAdd() {
        return ivAdd;
    }

    public TextView getTvFollow() {
        return tvFollow;
    }

    /**
     * Applies the red unfollow shape and the standard followed shape; callers that need other
     * backgrounds call updateState directly.
     */
    public void setFollowed(boolean followed) {
        updateState(followed, R.drawable.shape_media_unfollow_bg_red, R.drawable.shape_media_followed_bg);
    }

    /**
     * Keeps the listener in clickListener and also registers it on the button itself.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        super.setOnClickListener(onClickListener);
    }

    /**
     * TextView.setTextSize with a single argument treats the value as scaled pixels (sp).
     */
    public void setTvFollowSize(int size){
        tvFollow.setTextSize(size);
    }
}
