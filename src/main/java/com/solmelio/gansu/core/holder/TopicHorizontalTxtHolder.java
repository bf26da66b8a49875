/*
 * Binds a text-only recommendation card in a horizontal strip by showing the item's title in
 * tv_title.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.common.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 推荐纯文本
 */
public class TopicHorizontalTxtHolder extends BaseItemHolder<HorizontalNewsAdapter, CommonViewHolder, NewsItemBean> {
    OvalImageView iv;

    public TopicHorizontalTxtHolder(HorizontalNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder channelViewHolder, NewsItemBean item, int position) {
        channelViewHolder.setTextOrHide(R.id.tv_title, item.getTitle());
    }
}
