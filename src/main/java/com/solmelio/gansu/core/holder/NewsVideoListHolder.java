/*
 * Binds one row of a video-only list: a 16:9 inline player with its title shown, the source name,
 * a comment count and a share button. The item must carry an article bean, which supplies cover,
 * title, video path and play tag. A share tap posts a VideoShareEvent with the bean and the row's
 * view type to EventBus, so a subscriber handles it. setTheme runs last, so theme colours and
 * tints override the layout defaults.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.VideoShareEvent;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsVideoListHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Player of the last bound row; it is overwritten on each bind.
     */
    PdmiVideoPlayer videoPlayer;

    public NewsVideoListHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {
        NewsArticleBean articleBean = bean.getArticleBean();
        holder.setThemeColor(AppThemeInstance.getInstance().getSearchFontColor());
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
        videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
        // Player and cover image are both sized to 16:9 with the adapter's item padding, so the
        // cover fills exactly the player's area.
        LayoutRatioHelper.getInstance().setVideoPlayerRatioString(holder.getContext(), videoPlayer,
                1, "16:9",
                0.0F, getAdapter().getItemPadding());
        LayoutRatioHelper.getInstance().setImageViewAspectString(holder.getContext(), videoPlayer.getmCoverImage(),
                1, "16:9",
                0, getAdapter().getItemPadding());
        if (BaseApplication.instance().isRoundImg()) {
            videoPlayer.loadThumbImage(articleBean.getMCoverImg_s(), R.mipmap.ic_image_loading);
        } else {
            videoPlayer.loadThumbImage(articleBean.getMCoverImg_s(), R.mipmap.ic_image_loading);
        }
        // A null or empty short title falls back to the full title; setUpLazy receives the same
        // choice.
        String title = TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle()
                : articleBean.getShorttitle();
        videoPlayer.setTitle(title);
        videoPlayer.setUpLazy(articleBean.getMoVideoPath(), true, null, null,
                TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Captured so the fullscreen tap uses this row's player even after the field is rebound.
        final PdmiVideoPlayer rowPlayer = videoPlayer;
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        videoPlayer.setPlayTag(articleBean.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        holder.setText(R.id.tv_news_source, bean.getSourceName());
        // A positive count shows, for example, 12 as "12评论"; zero or less hides the label.
        if (bean.getCommentCount() > 0) {
            holder.setText(R.id.tv_news_comment_num, bean.getCommentCount() + "评论");
            holder.setVisibility(R.id.tv_news_comment_num, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_news_comment_num, View.GONE);
        }
        LinearLayout llShare = (LinearLayout) holder.getLayout(R.id.ll_share);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoShareEvent(bean, holder.getItemViewType()));
            }
        });
        setTheme(holder);
    }

    /**
     * Tints the top badge, tally tag and voice icon with the theme colour. The badge drawable gets
     * its bounds before tinting, because setCompoundDrawables does not size it, and the drawable
     * returned by tintDrawable is the one shown.
     */
    private void setTheme(CommonViewHolder holder) {
        TextView tvTop = holder.getTextView(R.id.tv_top);
        ImageView ivVoice = holder.getImageView(R.id.iv_news_voice_broadcast);
        holder.setVectorDrawable(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);
        if (holder.getView(R.id.tv_news_special) != null) {
            holder.setTextColor(R.id.tv_news_special, holder.getContext().getResources().getColor(ThemeUtils.getThemeColorResId()));
        }
        if (tvTop != null) {
            tvTop.setTextColor(holder.getContext().getResources().getColor(ThemeUtils.getThemeColorResId()));
        }
        ivVoice.setColorFilter(ThemeUtils.getThemeColor());
        Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable = ThemeUtils.tintDrawable(drawable);
        if (tvTop != null) {
            tvTop.setCompoundDrawables(drawable, null, null, null);
        }
    }

}
