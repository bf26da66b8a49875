/*
 * Binds a topic channel row by showing the title of the item's topic bean in tv_name.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 专题频道条目
 */
public class TopicChannelHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    public TopicChannelHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder commonViewHolder, NewsItemBean newsItemBean, int position) {
        // getTopicBean() is dereferenced without a check, so every item bound here must carry a
        // topic bean.
        commonViewHolder.setTextOrHide(R.id.tv_name, newsItemBean.getTopicBean().getTitle());
    }
}
