/*
 * Binds a news item's media entry into a list row that holds an inline video player. Each bind
 * re-themes the row and sizes the player and its cover from the adapter's item width. It then
 * fills the title and cover, and sets up the player with the video path, play tag and row
 * position. Last, it picks the row background from the entry's position value, so consecutive rows
 * can form one grouped card.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.adapter.NewsContentAdapter;

public class SubVideoHolder extends BaseItemHolder<NewsContentAdapter, BaseViewHolder, NewsItemBean> {

    /**
     * Overwritten on every bind, so it holds whichever row's player was bound most recently, not
     * the player of any particular row.
     */
    PdmiVideoPlayer videoPlayer;

    public SubVideoHolder(NewsContentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final BaseViewHolder holder, NewsItemBean baseModel, int position) {
        holder.setLabel(AppThemeInstance.getInstance().getThemeColor());
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
        // The divider is reset to hidden first because rows are recycled; only position values 1
        // and 2 show it again further down.
        holder.setVisibility(com.solmelio.gansu.subscribe.R.id.line, View.GONE);
        LayoutRatioHelper.getInstance().setVideoPlayerSixteenNine(holder.getContext(),videoPlayer,40,getAdapter().getItemWidth());
        LayoutRatioHelper.getInstance().setImageViewRatioWithMaxWidth(holder.getContext(), videoPlayer.getmCoverImage(), 2,40);
        MediaBean videoBean = baseModel.getMediaBean();
        // The short title wins when present; an empty short title makes the full title be passed
        // instead.
        holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(videoBean.getShorttitle()) ? videoBean.getTitle() : videoBean.getShorttitle());
        // The app-wide round-image flag only chooses which cover loader runs; both get the same
        // cover URL and the same loading placeholder.
        if (BaseApplication.instance().isRoundImg()){
            videoPlayer.loadCoverType2(videoBean.getCoverImg(), R.mipmap.ic_image_loading);
        }else {
            videoPlayer.loadCover(videoBean.getCoverImg(), R.mipmap.ic_image_loading);
        }
        videoPlayer.setUpLazy(videoBean.getMoVideoPath(),true,null,null,null);
        videoPlayer.setPlayTag(videoBean.getId());
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // At click time the player is fetched again from this row's holder instead of read from
        // the field, which a later bind may have pointed at another row's player.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PdmiVideoPlayer) holder.getView(R.id.video_view)).startWindowFullscreen(holder.getContext(),false, true);
            }
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);

        // Position values 1 to 4 each set a different card background, and only 1 and 2 bring the
        // divider back. Any other value leaves the background as the recycled row last had it.
        if (videoBean.getPosition() == 1){
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.drawable.bg_subs_gather_top);
            holder.setVisibility(com.solmelio.gansu.subscribe.R.id.line, View.VISIBLE);
        }else if (videoBean.getPosition() == 2){
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.color.white);
            holder.setVisibility(com.solmelio.gansu.subscribe.R.id.line, View.VISIBLE);
        }else if (videoBean.getPosition() == 3){
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.drawable.bg_subs_gather_bottom);
        }else if (videoBean.getPosition() == 4){
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.drawable.bg_subs_gather);
        }

    }

}
