/*
 * Binds a subscription snapshot item from its media bean: an avatar and a name that open the
 * publisher, a 9:16 cover, a title, the publish time and the visit count. A missing media bean
 * takes a separate path that blanks each of these views.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

/**
 * 订阅号随手拍条目：发布者头像与名称、竖版封面、标题、浏览数
 */
public class NewsSubscribeTakeHandHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {

    public NewsSubscribeTakeHandHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean bean, int position) {
        MediaBean mediaBean = bean.getMediaBean();
        if (mediaBean == null) {
            // a reused row keeps nothing of the item it showed before
            holder.loadCircleImage(R.id.iv_subscribe_logo, null).setTextOrHide(R.id.tv_subscribe_name, null)
                    .loadImage9x16(R.id.iv_news_pic, null).setTextOrHide(R.id.tv_news_title, null)
                    .setTextOrHide(R.id.tv_news_time, null).setTextOrHide(R.id.tv_visit_count, null);
            // Removing the listener keeps a tap on a blank row from opening the publisher of the
            // item the row showed before.
            holder.getView(R.id.ll_subscribe_info).setOnClickListener(null);
            return;
        }
        holder.loadCircleImage(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg());
        holder.setTextOrHide(R.id.tv_subscribe_name, mediaBean.getMediaName());
        holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> AppRouter.openMedia(mediaBean));
        holder.loadImage9x16(R.id.iv_news_pic, mediaBean.getCoverImg_s());
        // The short title is preferred; a null or empty short title falls back to the full title.
        holder.setSizedHtmlText(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
        ReadTextColorHelper.setReadTextColor(holder.getTextView(R.id.tv_news_title), mediaBean.getId());
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(mediaBean.getPublishTime(), false));
        // A count of 0 or less hides the label instead of showing zero; positive counts are
        // formatted by NumberFormatUtils.
        holder.setTextOrHide(R.id.tv_visit_count, mediaBean.getVisitCount() > 0 ? NumberFormatUtils.formatCount(mediaBean.getVisitCount()) : null);
    }
}
