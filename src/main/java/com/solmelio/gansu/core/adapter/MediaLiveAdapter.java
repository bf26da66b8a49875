/*
 * Binds each item of a media account's live list to a cover, a highlighted title, a formatted time
 * and, for the owner only, a watch count. The item's live sub-bean decides both the cover source
 * and whether a count can be shown. The owner flag and search key are read at bind time, so set
 * them before the list is filled or redraw afterwards.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * The lives of a media account: cover, title (the search key marked in red) and time; the
 * account's owner also sees how many watched each live.
 */
public class MediaLiveAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    private String searchKey;
    private boolean owner;

    public MediaLiveAdapter(Context context) {
        super(context);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, NewsItemBean item) {
        NewsLiveBean live = item.getLiveBean();
        // With live data the small cover comes from the live bean; without it the item's carousel
        // image is used.
        holder.loadImage3x2(R.id.iv_cover, live != null ? live.getMCoverImg_s() : item.getCarouselImgUrl());
        holder.setHighlightedText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle(), searchKey);
        holder.setTextOrHide(R.id.tv_time, DateUtils2.formatPublishTime(item.getPublishTime(), false));
        // The count is hidden unless the viewer is the owner and live data exists. The same test
        // guards the text below, so a row without a live bean never calls getVisitCount.
        holder.setVisibility(R.id.tv_visit, owner && live != null ? View.VISIBLE : View.GONE);
        if (owner && live != null) {
            // For example, a visit count of 120 is shown as "120人观看".
            holder.getTextView(R.id.tv_visit).setText(live.getVisitCount() + "人观看");
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_media_live;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
