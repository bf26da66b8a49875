/*
 * Implements a pull-down refresh header for the SmartRefreshLayout RefreshHeader contract. It
 * inflates a layout holding a white state label and a frame-animation progress icon tinted with a
 * fixed color, then relabels itself for each state the refresh layout reports. The frame animation
 * starts on onStartAnimator or on any state that shows progress, and nothing in this class stops
 * it. Every constructor routes through initView, so the views exist before any callback fires.
 * setLeadNewsHeader picks the placement style returned by getSpinnerStyle.
 */
package com.aliyun.svideo.music.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.DrawableCompat;

import com.aliyun.svideo.music.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 下拉刷新头部，带加载动画
 */
@SuppressLint("RestrictedApi")
public class LeadListHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Label texts per refresh state; as public mutable statics they are shared by every instance,
     * so a change shows on each header's next state update.
     */
    public static String REFRESH_HEADER_PULLDOWN = "下拉刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载";
    public static String REFRESH_HEADER_RELEASE = "释放刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_SECONDARY = "释放进入二楼";

    /**
     * Returned from onFinish; 0 unless a subclass changes it.
     */
    protected int mFinishDuration = 0;

    private TextView mHeaderText;
    private ImageView mProgressView;
    private AnimationDrawable animProgress;
    private int mBackgroundColor;
    private RefreshKernel mRefreshKernel;
    private int loadingColor;


    public LeadListHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public LeadListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LeadListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public LeadListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // FixedFront after setLeadNewsHeader(true), otherwise Translate.
        return isLeadNewsHeader ? com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront : com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    private void initView(Context context, AttributeSet attrs) {

        // Inflated without a parent, so the layout file's root layout attributes are dropped; the
        // params built below give full width, wrap-content height and centering instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, null, false);

        mHeaderText = (TextView) view.findViewById(R.id.tv_refresh_state);
        int textColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.white);
        mHeaderText.setTextColor(textColor);

        mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
        mProgressView = (ImageView) view.findViewById(R.id.iv_refresh_progress);
        mProgressView.setImageResource(R.drawable.anim_refresh);

        // Requires anim_refresh to resolve to an AnimationDrawable, or this cast throws.
        animProgress = (AnimationDrawable) mProgressView.getDrawable();
        // loadingColor is read only during construction, so a later setLoadingColor does not re-tint
        // the drawable. A value of 0 would skip tinting.
        loadingColor = Color.parseColor("#1FB2FF");
        if (loadingColor != 0) {//加载动画染色
            DrawableCompat.setTint(mProgressView.getDrawable(), loadingColor);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);

        // Keeps the header at least 60 dp tall whatever the inflated content measures.
        int dp60 = dip2px(60);
        setMinimumHeight(dp60);

        // Layout previews show the refreshing label instead of the pull-down one.
        if (isInEditMode()) {
            mHeaderText.setText(REFRESH_HEADER_REFRESHING);
        }
    }

    /**
     * Converts dp to pixels, rounding to nearest: 60 dp at density 3.0 gives 180.5, truncated to
     * 180; at density 1.5 it gives 90.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Only the label changes; the progress animation keeps running.
        if (success) {
            mHeaderText.setText(REFRESH_HEADER_FINISH);
        } else {
            mHeaderText.setText(REFRESH_HEADER_FAILED);
        }

        return mFinishDuration;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        mRefreshKernel = kernel;
        // Asks the refresh layout to paint the header background with mBackgroundColor, which
        // nothing here sets beyond its default 0.
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (!animProgress.isRunning()) {
            animProgress.start();
        }
    }

    public void setHeaderViewTextColor(@ColorInt int color) {
        mHeaderText.setTextColor(color);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Every listed state except ReleaseToTwoLevel also makes sure the animation is running,
        // and None shares the pull-down label. States not listed leave the label as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
                if (!animProgress.isRunning()) {
                    animProgress.start();
                }
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(REFRESH_HEADER_RELEASE);
                if (!animProgress.isRunning()) {
                    animProgress.start();
                }
                break;
            case Refreshing:
            case RefreshReleased:
                mHeaderText.setText(REFRESH_HEADER_REFRESHING);
                if (!animProgress.isRunning()) {
                    animProgress.start();
                }
                break;
            case ReleaseToTwoLevel:
                mHeaderText.setText(REFRESH_HEADER_SECONDARY);
                break;
            case Loading:
                mHeaderText.setText(REFRESH_HEADER_LOADING);
                if (!animProgress.isRunning()) {
                    animProgress.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * False by default, which gives the Translate spinner style.
     */
    private boolean isLeadNewsHeader = false;

    public void setLeadNewsHeader(boolean leadNewsHeader) {
        isLeadNewsHeader = leadNewsHeader;
    }

    public void setLoadingColor(int loadingColor) {
        this.loadingColor = loadingColor;
    }
}
