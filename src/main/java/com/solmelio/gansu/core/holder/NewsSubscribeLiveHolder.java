/*
 * Binds a subscription live item from its media bean: publisher avatar and name that open the
 * publisher's page, a large cover at ratio 10, the title, the publish time and a badge that shows
 * whether the stream is live.
 */
package com.solmelio.gansu.core.holder;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.live.LivingView;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

/**
 * 订阅号直播条目：发布者信息、大图封面与直播状态角标（推流状态0或3为直播中，其余为回顾）
 */
public class NewsSubscribeLiveHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {

    public NewsSubscribeLiveHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean bean, int position) {
        MediaBean mediaBean = bean.getMediaBean();
        // Without a media bean nothing is bound, and the row keeps whatever it showed before.
        if (mediaBean == null) {
            return;
        }
        holder.loadCircleImage(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg());
        holder.setTextOrHide(R.id.tv_subscribe_name, mediaBean.getMediaName());
        holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> AppRouter.openMedia(mediaBean));
        // The view box and the image load both use ratio 10; changing one without the other sets
        // them apart.
        setViewRatio(holder, holder.getView(R.id.iv_news_pic), 10);
        holder.loadImageByRatio(R.id.iv_news_pic, mediaBean.getCoverImg_s(), 10);
        holder.setSizedHtmlText(R.id.tv_news_title, mediaBean.getTitle());
        ReadTextColorHelper.setReadTextColor(holder.getTextView(R.id.tv_news_title), mediaBean.getId());
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(mediaBean.getPublishTime(), false));
        LivingView liveState = holder.getView(R.id.tv_live_state);
        // Cast states 0 and 3 count as live, and any other value, for example 1 or 2, gets the
        // review badge. isLiving, the background and the text are all set on every bind, so a
        // reused badge carries no earlier state.
        boolean living = mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3;
        liveState.isLiving = living;
        liveState.setBackground(ContextCompat.getDrawable(holder.getContext(), living ? R.drawable.ic_live_living : R.drawable.ic_live_finished));
        liveState.setText(living ? R.string.string_living : R.string.string_review);
    }
}
