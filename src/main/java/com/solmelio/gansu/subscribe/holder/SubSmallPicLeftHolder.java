/*
 * Binds a single-picture news item inside a media account collection from the item's MediaBean. It
 * sets the title, the time and a 3:2 cover, and picks a divider and a background from the item's
 * position value.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsContentAdapter;

/**
 * 订阅号合集中的单图新闻，图片在左或在右由注册的布局决定；背景按合集中的位置取
 */
public class SubSmallPicLeftHolder extends BaseItemHolder<NewsContentAdapter, BaseViewHolder, NewsItemBean> {

    public SubSmallPicLeftHolder(NewsContentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean item, int position) {
        MediaBean bean = item.getMediaBean();
        // The short title is preferred. An empty one falls back to the full title.
        holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(bean.getShorttitle()) ? bean.getTitle() : bean.getShorttitle());
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(bean.getCreatetime(), false));
        holder.loadImage3x2(R.id.iv_news_pic, bean.getCoverImg());
        // The divider shows only for positions 1 and 2. Positions 3 and 4, and any other value,
        // hide it.
        holder.setVisibility(R.id.line, bean.getPosition() == 1 || bean.getPosition() == 2 ? View.VISIBLE : View.GONE);
        View root = holder.getView(R.id.ll_root);
        // Positions 1 to 4 each pick their own background. Any other value sets none, so the view
        // keeps whatever background it already had.
        if (bean.getPosition() == 1) {
            root.setBackgroundResource(R.drawable.bg_subs_gather_top);
        } else if (bean.getPosition() == 2) {
            root.setBackgroundResource(R.color.white);
        } else if (bean.getPosition() == 3) {
            root.setBackgroundResource(R.drawable.bg_subs_gather_bottom);
        } else if (bean.getPosition() == 4) {
            root.setBackgroundResource(R.drawable.bg_subs_gather);
        }
    }
}
