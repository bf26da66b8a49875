/*
 * Implements a pull-down refresh header for the SmartRefreshLayout RefreshHeader contract, built
 * from the same layout as LeadListHeader but animated by rotating the icon instead of playing
 * frames. initView inflates and centers the label and icon, sets a 70 dp minimum height and starts
 * an endless rotation. The window attach and detach hooks restart and cancel that rotation, so it
 * runs only while attached. onStateChanged and onFinish only swap the label text, and the drag and
 * release callbacks do nothing.
 */
package com.aliyun.svideo.music.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.aliyun.svideo.base.widget.beauty.face.BeautyDefaultFaceSettingView;
import com.aliyun.svideo.music.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新头部
 */
@SuppressLint("RestrictedApi")
public class ListHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Shared, publicly mutable label texts; a change applies to every instance on its next state
     * update.
     */
    public static String REFRESH_HEADER_PULLDOWN = "下拉刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载";
    public static String REFRESH_HEADER_RELEASE = "释放刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_SECONDARY = "释放进入二楼";

    /**
     * Returned by onFinish; 0 unless a subclass sets it.
     */
    protected int mFinishDuration = 0;

    private TextView mHeaderText;
    private ImageView mProgressView;
    private int mBackgroundColor;
    private RefreshKernel mRefreshKernel;
    private ObjectAnimator mAnimator;


    public ListHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public ListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront after setLeadNewsHeader(true), otherwise Translate.
        return isLeadNewsHeader ? SpinnerStyle.FixedFront : SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    private void initView(Context context, AttributeSet attrs) {
        // Converts 70 dp through a shared helper and applies it as the minimum height before the
        // content is added.
        int dp70 = BeautyDefaultFaceSettingView.dp2px(context, 70);
        setMinimumHeight(dp70);
        // Inflated with no parent, so the root layout attributes from the file are dropped and the
        // params below place it full-width, wrap-height and centered.
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, null, false);
        mHeaderText = (TextView) view.findViewById(R.id.tv_refresh_state);
        mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
        mProgressView = (ImageView) view.findViewById(R.id.iv_refresh_progress);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);

        if (isInEditMode()) {
            mHeaderText.setText(REFRESH_HEADER_REFRESHING);
        }
        // Spins the progress icon counter-clockwise one full turn every 2000 ms, linearly and
        // endlessly, from construction onward. It ignores refresh state and is only cancelled while
        // the view is detached, which is why onStartAnimator is empty.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mProgressView, "rotation", 0, -360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(2000);
        animator.start();
        mAnimator = animator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the animator is already running from initView, so nothing happens;
        // after a detach has cancelled it, this starts it again from 0 degrees.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the superclass detach runs.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Only the label changes; the rotation carries on.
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
        // Requests background painting with mBackgroundColor, which stays at its default 0 here.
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

    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Unlike LeadListHeader, no state here touches the icon; states not listed leave the label
        // unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
            case RefreshReleased:
                mHeaderText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToTwoLevel:
                mHeaderText.setText(REFRESH_HEADER_SECONDARY);
                break;
            case Loading:
                mHeaderText.setText(REFRESH_HEADER_LOADING);
                break;
            default:
                break;
        }
    }

    private boolean isLeadNewsHeader = false;

    public void setLeadNewsHeader(boolean leadNewsHeader) {
        isLeadNewsHeader = leadNewsHeader;
    }
}
