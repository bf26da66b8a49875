/*
 * Restyles the inherited XHClassicsFooter for music lists: grey title text at 14 sp with 30 dp
 * vertical padding, dashed-grey no-more-data lines and a refresh icon. Its onStateChanged replaces
 * the parent's, updating only the title text and the arrow's visibility and rotation, and it does
 * nothing once mNoMoreData is set.
 */
package com.aliyun.svideo.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.aliyun.svideo.base.widget.beauty.face.BeautyDefaultFaceSettingView;
import com.aliyun.svideo.music.R;
import com.aliyun.svideo.music.widget.tablayout.XHClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 上拉加载的列表底部
 */
public class ListClassicsFooter extends XHClassicsFooter {

    public ListClassicsFooter(Context context) {
        // Chains to the two-argument constructor so the styling also runs for footers created in
        // code.
        this(context, null);
    }

    public ListClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setTextColor(ContextCompat.getColor(context, R.color.tag_color));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = BeautyDefaultFaceSettingView.dp2px(context, 30);
        ViewCompat.setPaddingRelative(mTitleText, 0, padding, 0, padding);
        lineLeftBottomNoMoreData.setBackgroundResource(R.color.gray_dash_80);
        lineRightBottomNoMoreData.setBackgroundResource(R.color.gray_dash_80);
        mProgressView.setImageResource(R.drawable.ic_refresh);
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        // While no-more-data is flagged, state changes leave the footer exactly as it is.
        if (!mNoMoreData) {
            switch (newState) {
                case None:
                    // None has no break: it shows the arrow, then falls through to the pulling
                    // text and the 180-degree rotation.
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(mTextPulling);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    // Both loading states hide the arrow; it only becomes visible again on None.
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(mTextLoading);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(mTextRelease);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    arrowView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
