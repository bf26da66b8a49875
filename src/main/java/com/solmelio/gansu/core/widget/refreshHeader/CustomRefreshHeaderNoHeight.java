/*
 * Pull-to-refresh header driven through the IRefreshHeader callbacks, with the same drag, release
 * and completion flow as CustomRefreshHeader2. The visible height lives in the inflated content
 * layout's params. onMove changes it, onRelease starts a refresh or collapses it, and completion
 * posts delayed calls on a WeakHandler that collapse it and then set the state back to 0. setState
 * is the one place the 0 to 3 state changes, and it updates text, progress animation and
 * background together. This view's own layout params ask for a height of 1 px, the progress icon
 * always takes the theme color, and the logo drawables are fixed R.drawable ids.
 */
package com.solmelio.gansu.core.widget.refreshHeader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.util.WeakHandler;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

import java.util.Date;

public class CustomRefreshHeaderNoHeight extends LinearLayout implements IRefreshHeader {

    private ImageView logoView;
    private TextView statusText;
    private ImageView progressView;

    private LinearLayout contentLayout;
    private AnimationDrawable progressAnimation;
    /**
     * Runs the delayed collapse and reset; posts are never removed here, so one still pending
     * fires even after a new drag.
     */
    private WeakHandler scheduler = new WeakHandler();
    private int hintTextColor;
    /**
     * Measured once in initView. A pull strictly past it arms a refresh, and the header rests at
     * this height while refreshing.
     */
    public int headerHeight;

    /**
     * 设置主题模式(亮色模式/暗色模式)
     * 1 亮色模式
     */
    public int themeMode = 1;

    /**
     * 头部刷新状态；
     * 0表示没刷新，1表示可以刷新状态，但是手指还在滑动，2表示在刷新，3表示刷新完成
     */
    private int state = 0;
    /**
     * States 0 and 3 are written as plain numbers elsewhere in the class.
     */
    public static final int STATE_PREPARING = 1;
    public static final int STATE_REFRESHING = 2;

    public CustomRefreshHeaderNoHeight(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // 初始情况，设置下拉刷新view高度为1
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        // Only this outer view's requested height is 1 px; the content child below starts at 0 and
        // carries the visible height.
        lp.height = 1;
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        contentLayout = (LinearLayout) inflater.inflate(R.layout.layout_custom_refresh_header2, null);
        // A content height of 0 keeps the header closed until onMove grows it.
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        setGravity(Gravity.BOTTOM);
        statusText = findViewById(R.id.refresh_status_textview);
        logoView = findViewById(R.id.iv_refresh_logo);
        // 获取xml布局的实际高度
        measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Not recomputed later, so the threshold stays the same for the life of the view.
        headerHeight = getMeasuredHeight();
        //状态切换控件
        progressView = findViewById(R.id.iv_progress);
        progressView.setImageResource(R.drawable.anim_refresh);
        // anim_refresh must be an animation-list for this cast. The same drawable object is tinted
        // next, so all of its frames take the theme color.
        progressAnimation = (AnimationDrawable) progressView.getDrawable();
        Drawable tintDrawable = progressView.getDrawable();
        // No host check here: the theme color is applied in every case.
        DrawableCompat.setTint(tintDrawable, ThemeUtils.getThemeColor());
        //设置 LOGO
        updateLogo();
    }

    /**
     * 执行headerview的高度变化动画
     *
     * @param targetHeight 目标高度。
     */
    private void animateHeight(int targetHeight) {
        // Starts from whatever height is current, runs 300 ms, and writes each frame through
        // setVisibleHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), targetHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setVisibleHeight(value);
            }
        });
        animator.start();
    }

    @Override
    public void onMove(float dy, float touchY) {
        int top = getTop();
        // Pulling down adds dy only when the view's top edge is at 0.
        if (dy > 0 && top == 0) { //手指下滑
            this.setVisibleHeight((int) dy + getVisibleHeight());
        } else if (dy < 0 && getVisibleHeight() > 0) {
            // Pushing up first lays the view out at top 0, then subtracts; for example, visible 80
            // with dy -100 ends at 0 after clamping.
            this.layout(getLeft(), 0, getRight(), getHeight());
            this.setVisibleHeight((int) dy + getVisibleHeight());
        }

        // Idle and ready flip on a strict comparison: with headerHeight 100, 100 stays idle and
        // 101 becomes ready.
        if (this.state <= STATE_PREPARING) { //手指还没松开
            if (getVisibleHeight() > headerHeight) {
                onPrepare();
            } else {
                onReset();
            }
        } else if (this.state == 3) { //刷新完成后恢复默认状态
            // Any move in the done state goes straight to idle; a refreshing header ignores moves.
            onReset();
        }
    }


    @Override
    public boolean onRelease() {
        boolean result = false;
        // Captured before setState can change anything, so the checks below see the height at
        // release.
        int height = this.getVisibleHeight();
        // Returns true only when this release starts the refresh, for example from state 1 at a
        // visible height of 130 with headerHeight 100.
        if (this.getVisibleHeight() > headerHeight && this.state < STATE_REFRESHING) { //手指松开，执行刷新
            this.setState(STATE_REFRESHING);
            result = true;
        }
        // 刷新状态不好设置高度为0
        if (this.state == STATE_REFRESHING && height > headerHeight) {
            animateHeight(headerHeight);
        }
        // 不是刷新状态设置高度为0
        if (this.state != STATE_REFRESHING) {
            animateHeight(0);
        }
        // A refreshing header animates to exactly headerHeight, up or down.
        if (this.state == STATE_REFRESHING) {
            animateHeight(headerHeight);
        }

        return result;
    }

    @Override
    public void refreshComplete(String text, int color, int backgroundColor, long duration) {
        // After setState(3) hides the text, the caller's text and colors are applied on top of it,
        // and state 3 leaves the background alone.
        setState(3);
        statusText.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
        statusText.setText(text);
        statusText.setTextColor(color);
        contentLayout.setBackgroundColor(backgroundColor);
        // A constant 120 px, not derived from headerHeight.
        animateHeight(120);
        // todo 这里时间参数是用在响应线程等待时间，根据需求设置
        scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Collapse starts after duration ms, and state 0 follows 500 ms after that.
                resetDelayed();
            }
        }, duration);
    }

    @Override
    public void onRefreshing() {
        this.setState(STATE_REFRESHING);
    }

    @Override
    public void refreshComplete() {
        // Keeps the standard done text and waits a fixed 200 ms before collapsing.
        this.setState(3);
        scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetDelayed();
            }
        }, 200);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        // Returns the height that setVisibleHeight stored in the content's params.
        return contentLayout.getLayoutParams().height;
    }

    @Override
    public int getVisibleWidth() {
        return 0;
    }

    @Override
    public void onPrepare() {
        // A no-op when already ready, thanks to the early return in setState.
        setState(STATE_PREPARING);
    }

    @Override
    public void onReset() {
        setState(0);
    }

    public void setHintTextColor(int color) {
        this.hintTextColor = color;
    }

    public String formatTimeAgo(Date date) {
        long now = System.currentTimeMillis();
        long lastUpdateTime = date.getTime();
        // Whole seconds since the date, as an int; 5000 ms ago gives 5, and a future date gives 0
        // or less.
        int timeDiff = (int) ((now - lastUpdateTime) / 1000);

        // Future or same-second dates give the just-now string. 59 s gives 59 seconds, 3599 s
        // gives 59 minutes, 86400 s gives 1 day, and a month and a year count as 2592000 s and
        // 31104000 s.
        if (timeDiff <= 0) {
            return getContext().getResources().getString(R.string.text_just);
        } else if (timeDiff > 0 && timeDiff < 60) {
            return timeDiff + getContext().getResources().getString(R.string.text_seconds_ago);
        } else if (timeDiff >= 60 && timeDiff < 3600) {
            return Math.max(timeDiff / 60, 1) + getContext().getResources().getString(R.string.text_minute_ago);
        } else if (timeDiff >= 3600 && timeDiff < 86400) {
            return (timeDiff / 3600) + getContext().getResources().getString(R.string.text_hour_ago);
        } else if (timeDiff >= 86400 && timeDiff < 2592000) {
            return (timeDiff / 86400) + getContext().getResources().getString(R.string.text_day_ago);
        } else if (timeDiff >= 2592000 && timeDiff < 31104000) {
            return (timeDiff / 2592000) + getContext().getResources().getString(R.string.text_month_ago);
        } else {
            return (timeDiff / 31104000) + getContext().getResources().getString(R.string.text_year_ago);
        }
    }

    public void setState(int state_param) {
        // Calling with the current state is ignored, which lets onMove call onPrepare and onReset
        // on every frame.
        if (state_param == state) return;

        // Each change starts from hidden text and a visible logo.
        statusText.setVisibility(GONE);
        logoView.setVisibility(VISIBLE);

        // 显示或隐藏刷新进度
        if (state_param == STATE_REFRESHING) { // 显示进度
            if (!progressAnimation.isRunning()) {
                progressAnimation.start();
            }
            progressView.setVisibility(View.VISIBLE);

            // Moving into refreshing also opens the header to headerHeight.
            animateHeight(headerHeight);
        } else if (state_param == 3) {
            // 刷新完成，停止并隐藏进度
            if (progressAnimation.isRunning()) {
                progressAnimation.stop();
            }
            progressView.setVisibility(View.GONE);
        } else {
            // States 0 and 1 keep the progress animation running and visible.
            if (!progressAnimation.isRunning()) {
                progressAnimation.start();
            }
            progressView.setVisibility(View.VISIBLE);
        }
        // Each change resets the text color, discarding a color passed to refreshComplete.
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.refresh_color));

        switch (state_param) {
            case 0: // 默认(正常状态)
                statusText.setText(R.string.listview_header_hint_normal);
                contentLayout.setBackgroundColor(0);
                break;
            case STATE_PREPARING:
                if (this.state != STATE_PREPARING) {
                    statusText.setText(R.string.listview_header_hint_release);
                }
                contentLayout.setBackgroundColor(0);
                break;
            case STATE_REFRESHING: // 显示进度
                statusText.setText(R.string.refreshing);
                contentLayout.setBackgroundColor(0);
                break;
            // The background is kept, so a color set by refreshComplete stays until the next change to state 0,
            // 1 or 2.
            case 3:
                statusText.setText(R.string.refresh_done);
                break;
            default:
        }

        // 记录当前状态
        state = state_param;
    }

    public void resetDelayed() {
        // Until the posted setState(0) runs 500 ms later the state is still 3, so a drag meanwhile
        // resets it through onMove.
        animateHeight(0);
        scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, 500);
    }

    /**
     * 获取当前状态
     *
     * @return 状态
     */
    public int getState() {
        return state;
    }

    /**
     * 设置下拉刷新view高度
     */
    public void setVisibleHeight(int height) {
        // Clamps negatives to 0, so a drag of -50 from a height of 30 leaves 0.
        if (height < 0)
            height = 0;
        // Safe to cast because initView gave the content LinearLayout params.
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
        lp.height = height;
        contentLayout.setLayoutParams(lp);
    }

    /**
     * 设置头的背景颜色
     */
    public void setViewBackgroundColor(int viewBackGroundColor) {
        // Expects a color resource id and colors this outer view, not the content layout.
        this.setBackgroundColor(ContextCompat.getColor(getContext(), viewBackGroundColor));
    }

    public void updateLogo() {
        String logoImgUrl = AppThemeInstance.getInstance().getLogo();
        // These ids are fixed drawables rather than a theme lookup by name: themeMode 1 gives
        // ic_refresh_logo, any other value gives the dark one.
        int logoImgId = themeMode == 1 ? R.drawable.ic_refresh_logo : R.drawable.ic_refresh_logo_dark;
        // The logo address comes from AppThemeInstance, and the same drawable id fills both
        // trailing arguments.
        if (logoView != null)
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(), logoView, logoImgUrl, logoImgId, logoImgId);
    }
}
