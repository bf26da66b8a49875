/*
 * Deprecated header for a SmartRefreshLayout that shows a spinning progress icon and a status
 * line. The constructor inflates the layout into this view and applies the static icon and tint,
 * if set, before caching the icon's animation. The layout then calls onStateChanged to set the
 * text and start or stop that animation, onMoving to start it once the pull passes the full header
 * height, and onFinish to stop it and clear the trigger flag. Several other callbacks are left
 * empty.
 */
package com.solmelio.gansu.core.widget.refreshHeader;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solmelio.gansu.core.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@Deprecated
public class SmartRefreshHeaderView extends LinearLayout implements RefreshHeader {

    private ImageView iconView;
    private TextView statusText;
    /**
     * Set when a pull first reaches the full header height, so onMoving starts the animation once
     * per crossing.
     */
    private boolean triggered = false;
    /**
     * Static and read only in the constructor, so a value set here applies to headers created
     * afterwards. 0 keeps the layout's own icon or color.
     */
    public static int tintColor;
    public static int iconRes;
    private final AnimationDrawable animation;

    public SmartRefreshHeaderView(Context context) {
        super(context, null, 0);
        iconView = View.inflate(context, R.layout.layout_custom_refresh_header, this)
                .findViewById(R.id.iv_progress);
        statusText = findViewById(R.id.refresh_status_textview);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        // Read after any iconRes swap, so the chosen resource must be an animation-list drawable
        // for this cast to work.
        animation = (AnimationDrawable) iconView.getDrawable();
        if (tintColor != 0) {
            DrawableCompat.setTint(iconView.getDrawable(),
                    tintColor);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int maxDragHeight, int headerHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!animation.isRunning()) {
            // 开始动画
            animation.start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
        triggered = false;
        // 0 asks for no extra delay before the layout closes the header after finishing.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Other states leave the text and the animation unchanged.
        switch (newState) {
            case PullDownToRefresh:
                if (!animation.isRunning()) {
                    // 开始动画
                    animation.start();
                }
                // 下拉刷新--下拉状态、刚开始下拉
                statusText.setText(R.string.listview_header_hint_normal);
                break;
            case Refreshing:
                if (!animation.isRunning()) {
                    // 开始动画
                    animation.start();
                }
                // 刷新数据
                statusText.setText(R.string.refreshing);
                break;
            case ReleaseToRefresh:
                if (!animation.isRunning()) {
                    // 开始动画
                    animation.start();
                }
                // 释放刷新--下拉到达可刷新状态
                statusText.setText(R.string.listview_header_hint_release);
                break;
            case RefreshFinish:
                if (animation.isRunning()) {
                    // 停止动画
                    animation.stop();
                }
                statusText.setText(R.string.refresh_done);
                break;
            default:
                break;
        }
    }

    /**
     * 滑动回调，百分比/偏移等信息
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // 拖动回到1倍以下时重置标记
        if (percent < 1.0f && triggered) {
            // Dropping below the full pull clears the flag, for example back to 0.8 after 1.2, so
            // the next crossing counts again.
            triggered = false;
        }

        // 如果拉动到触发刷新的位移
        if (percent >= 1 && !triggered) {
            // percent reaches 1 when the pull offset equals the header height.
            if (!animation.isRunning()) {
                // 开始动画
                animation.start();
            }
            triggered = true;
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }
}
