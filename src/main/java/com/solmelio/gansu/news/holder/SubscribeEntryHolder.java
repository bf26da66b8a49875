/*
 * Fills a subscribe entry row with its title and secondary title, using the holder's setTextOrHide
 * for each text view.
 */
package com.solmelio.gansu.news.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.SubscribeEntryBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.SubscribeEntryAdapter;

public class SubscribeEntryHolder extends BaseItemHolder<SubscribeEntryAdapter, CommonViewHolder, SubscribeEntryBean> {

    public SubscribeEntryHolder(SubscribeEntryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, SubscribeEntryBean bean, int position) {
        // setTextOrHide is used for both lines, so an entry without a title or tip drops that view
        // instead of showing stale text.
        holder.setTextOrHide(R.id.item_subscribe_title, bean.getTitle());
        holder.setTextOrHide(R.id.item_subscribe_tip, bean.getSecondTitle());
    }


}
