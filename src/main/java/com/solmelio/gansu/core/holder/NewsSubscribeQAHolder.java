/*
 * Binds a subscription Q&A item: the question text as the title, the answering account's name as
 * the source, and the creation time.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;

/**
 * 订阅号问答条目：问答内容、回答的订阅号与时间
 */
public class NewsSubscribeQAHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {

    public NewsSubscribeQAHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean bean, int position) {
        SubscribeQABean qaBean = bean.getSubscribeQABean();
        if (qaBean == null) {
            // Items without a Q&A bean return before any view is set, leaving a reused row with
            // its previous text.
            return;
        }
        holder.setSizedHtmlText(R.id.tv_news_title, qaBean.getContent());
        holder.setTextOrHide(R.id.tv_news_source, qaBean.getMediaName());
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(qaBean.getCreateTime(), false));
    }
}
