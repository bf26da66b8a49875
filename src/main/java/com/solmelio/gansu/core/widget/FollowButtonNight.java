/*
 * A follow toggle that inflates the night layout and starts in the unfollowed look with a
 * theme-tinted red background. setFollowed swaps the selected flag, plus icon, label, text colour
 * and background in one step, then records the state. After that first draw, backgrounds come
 * straight from fixed resources: the red unfollow shape is applied untinted, and the followed
 * state uses a night-specific shape. Repeating the current state is a no-op.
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

public class FollowButtonNight extends LinearLayout implements View.OnClickListener {

    private boolean followed = false;

    LinearLayout rootLayout;
    ImageView ivAdd;
    TextView tvFollow;

    private View.OnClickListener clickListener;

    private final WeMediaFont wemediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();

    public FollowButtonNight(Context context) {
        super(context);
        initView(context);
    }

    public FollowButtonNight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // As in FollowButton, inflating into this returns the button itself, so the click
        // registration below goes through this class's setOnClickListener override.
        View view = LinearLayout.inflate(context, R.layout.layout_follow_button_night, this);
        // unfollow
        rootLayout = view.findViewById(R.id.ll_root);
        rootLayout.setSelected(false);
        // Only this initial background is tinted; a later setFollowed(false) applies the same
        // shape through setBackgroundResource without tinting.
        Drawable defDrawable = ThemeUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_media_unfollow_bg_red));
        rootLayout.setBackground(defDrawable);
        ivAdd = view.findViewById(R.id.iv_follow_add);
        tvFollow = view.findViewById(R.id.tv_follow);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        // Example: a new button holds false, so setFollowed(false) returns here and keeps the
        // tinted initial background. Calling setFollowed(true) and then setFollowed(false) ends on
        // the untinted red shape.
        if (this.followed == followed) {
            return;
        }
        rootLayout.setSelected(followed);
        ivAdd.setVisibility(followed ? GONE : VISIBLE);
        tvFollow.setText(getContext().getString(followed ? R.string.string_followed : R.string.string_follow));
        tvFollow.setTextColor(ContextCompat.getColor(getContext(), followed ? R.color.color_99:R.color.white));
        if (!followed) {
            rootLayout.setBackgroundResource(R.drawable.shape_media_unfollow_bg_red);
        } else {
            rootLayout.setBackgroundResource(R.drawable.shape_media_followed_bg_night);
        }

        // Recorded after the views change, so the guard above matches the displayed state.
        this.followed = followed;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        super.setOnClickListener(onClickListener);
    }
}
