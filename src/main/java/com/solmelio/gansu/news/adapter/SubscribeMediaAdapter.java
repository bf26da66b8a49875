/*
 * Shows subscribable media in two view types: an item with id "-1" becomes an empty-layout row,
 * and every other item becomes a media row. Follow state lives in two places: the isSubscribe
 * field on each bean and the SubscribeCache singleton. subscribeAll and updateSubscribe change
 * both together and then refresh the list. getUnsubscribedIds reads the bean flags only. Load-more
 * is turned off.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.SubscribeMediaEmptyHolder;
import com.solmelio.gansu.news.holder.SubscribeMediaHolder;

public class SubscribeMediaAdapter extends
        BaseMultiTypeAdapter<SubscribeBean, BaseViewHolder> {

    public SubscribeMediaAdapter(Context context) {
        super(context);
        this.addItemType(1, R.layout.item_home_subscribe, SubscribeMediaHolder.class);
        this.addItemType(-1, R.layout.empty_layout,
                SubscribeMediaEmptyHolder.class);
    }

    @Override
    protected int getViewType(SubscribeBean item) {
        // Only the exact id "-1" selects the empty layout. An id that is null, empty or anything
        // else gets the media row.
        if (!TextUtils.isEmpty(item.getId()) && TextUtils.equals("-1",
                item.getId())) {
            return -1;
        }
        return 1;
    }

    @Override
    protected String getItemKey(SubscribeBean item) {
        return item.getId();
    }

    /**
     * Joins the ids of beans whose isSubscribe is not 1, with commas between them. For example,
     * a(0), b(1), c(0) gives "a,c". If the list is null or every bean is followed, the result is
     * an empty string.
     */
    public String getUnsubscribedIds() {
        String ids = "";
        if (null != getDataList()) {
            for (int i = 0; i < getDataList().size(); i++) {
                SubscribeBean bean = getDataList().get(i);
                if (bean.getIsSubscribe() != 1) {
                    if (!TextUtils.isEmpty(ids)) {
                        ids = String.format("%s,%s", ids, bean.getId());
                    } else {
                        ids = bean.getId();
                    }
                }
            }
        }
        return ids;
    }

    /**
     * The success toast appears before the loop runs. The loop then sets every bean to 1 and adds
     * its id to the cache, and the whole list is redrawn once at the end.
     */
    public void subscribeAll() {
        ToastUtils2.showToast("关注成功");
        for (SubscribeBean bean : getDataList()) {
            bean.setIsSubscribe(1);
            SubscribeCache.getInstance().addFollowed(bean.getId());
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Only the first bean whose id equals mediaId is updated, and only its row is refreshed. A
     * null or empty mediaId matches nothing, so nothing changes.
     */
    public void updateSubscribe(String mediaId, boolean isSubscribe) {
        for (int i = 0; i < getDataList().size(); i++) {
            SubscribeBean bean = getDataList().get(i);
            if (!TextUtils.isEmpty(mediaId) && TextUtils.equals(mediaId, bean.getId())) {
                bean.setIsSubscribe(isSubscribe ? 1 : 0);
                if (isSubscribe) {
                    SubscribeCache.getInstance().addFollowed(bean.getId());
                } else {
                    SubscribeCache.getInstance().removeFollowed(bean.getId());
                }
                notifyItemChanged(i);
                break;
            }
        }
    }
}
