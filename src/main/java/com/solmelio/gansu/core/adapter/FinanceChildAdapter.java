/*
 * Single-type list over the news items passed in, showing each title and its publish time as
 * formatted by DateUtils2. Both texts go through setTextOrHide.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * The news of the selected medium in a finance card: title and publish time.
 */
public class FinanceChildAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    public FinanceChildAdapter(Context context, List<NewsItemBean> data) {
        super(context, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, NewsItemBean item) {
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        // The publish time is formatted at bind time with the false flag, the same call
        // MediaLiveAdapter makes for its rows.
        holder.setTextOrHide(R.id.tv_time, DateUtils2.formatPublishTime(item.getPublishTime(), false));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_finance_child;
    }

    @Override
    public int getItemType(int position) {
        // There is one view type only, so getLayoutRes ignores its argument.
        return 0;
    }
}
