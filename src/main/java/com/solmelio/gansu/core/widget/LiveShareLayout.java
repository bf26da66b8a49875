/*
 * A row of five share icons that shares the current live stream through the Umeng social SDK.
 * setLiveDetail supplies the data. Each tap maps the icon's ID to a SHARE_MEDIA platform, copies
 * the title, share URL and media logo into a LiveShareBean, and hands that bean to
 * ShareUtils.shareLive. Until a detail is set, taps do nothing.
 */
package com.solmelio.gansu.core.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.ShareUtils;
import com.solmelio.gansu.dao.model.others.LiveShareBean;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LiveShareLayout extends LinearLayout implements View.OnClickListener {

    private ImageView weChatZoneIcon;

    private ImageView weChatIcon;

    private ImageView weiboIcon;

    private ImageView qqIcon;

    private ImageView qqZoneIcon;

    private AlLiveDetailResponse liveDetail;

    public LiveShareLayout(Context context) {
        this(context, null);
    }

    public LiveShareLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflates into this view so the icons become its children and findViewById on the layout
        // itself can find them.
        LayoutInflater.from(context).inflate(R.layout.dialog_share_live, this);
        findViews();
    }

    private void findViews() {
        weChatZoneIcon = findViewById(R.id.iv_weChat_zone);
        weChatIcon = findViewById(R.id.iv_weChat);
        weiboIcon = findViewById(R.id.iv_weibo);
        qqIcon = findViewById(R.id.iv_qq);
        qqZoneIcon = findViewById(R.id.iv_qq_zone);

        weChatZoneIcon.setOnClickListener(this);
        weChatIcon.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        qqZoneIcon.setOnClickListener(this);

    }

    private void shareTo(int viewId) {
        // With no detail there is nothing to share, so the tap is dropped.
        if (liveDetail == null){
            return;
        }
        LiveShareBean liveShareBean = new LiveShareBean();
        liveShareBean.setShareTitle(liveDetail.getTitle());
        liveShareBean.setShareMedia(toShareMedia(viewId));
        liveShareBean.setShareUrl(liveDetail.getShareUrl());
        liveShareBean.setSharePic(liveDetail.getMediaLogo());
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the cast throws ClassCastException.
        ShareUtils.shareLive((Activity) getContext(), liveShareBean);
    }

    /**
     * Example: tapping iv_qq_zone yields QZONE. An ID outside the five icons falls back to WEIXIN.
     */
    private SHARE_MEDIA toShareMedia(int viewID) {
        if (viewID == R.id.iv_weChat_zone) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (viewID == R.id.iv_weChat) {
            return SHARE_MEDIA.WEIXIN;
        } else if (viewID == R.id.iv_weibo) {
            return SHARE_MEDIA.SINA;
        } else if (viewID == R.id.iv_qq) {
            return SHARE_MEDIA.QQ;
        } else if (viewID == R.id.iv_qq_zone) {
            return SHARE_MEDIA.QZONE;
        } else {
            return SHARE_MEDIA.WEIXIN;
        }
    }

    @Override
    public void onClick(View v) {
        shareTo(v.getId());
    }

    /**
     * The reference is read again on each tap, so setting a new detail changes what later taps
     * share, and setting null stops sharing.
     */
    public void setLiveDetail(AlLiveDetailResponse liveDetail) {
        this.liveDetail = liveDetail;
    }
}
