/*
 * Binds a gathered news item by showing only the creation time of its nested media bean.
 */
package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsContentAdapter;

public class MediaContentGatherHolder extends BaseItemHolder<NewsContentAdapter, BaseViewHolder, NewsItemBean> {

    public MediaContentGatherHolder(NewsContentAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean data, int position) {
        // getMediaBean() must be non-null here, or binding throws a NullPointerException.
        holder.setTextOrHide(R.id.tv_time, data.getMediaBean().getCreatetime());
    }
}
