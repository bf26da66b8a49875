/*
 * Binds one row per post in a single-type list: round avatar, then name and creation time as
 * given, then the title with the current search key highlighted, then a cover that is hidden when
 * its URL is empty.
 */
package com.solmelio.gansu.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;

/**
 * 踩了吧帖子列表：author, time, title and cover of each post; the search key is shown red in the title.
 */
public class CommunityListAdapter extends BaseListAdapter<CommunityListBean, BaseViewHolder> {
    private String searchKey;

    public CommunityListAdapter(Context context) {
        super(context);
    }

    /**
     * The key is read only on the next bind; rows already on screen keep their old highlight until
     * the list is redrawn.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CommunityListBean item) {
        holder.loadCircleImage(R.id.iv_head, item.getHeadImg());
        holder.getTextView(R.id.tv_name).setText(item.getUserName());
        holder.getTextView(R.id.tv_time).setText(item.getCreateTime());
        // A null title becomes an empty string before highlighting, so the holder never receives
        // null text.
        holder.setHighlightedText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle(), searchKey);
        // TextUtils.isEmpty is true for both null and "", so a post without a cover collapses the
        // image view instead of leaving a blank gap.
        holder.setVisibility(R.id.iv_cover, TextUtils.isEmpty(item.getCoverImg()) ? View.GONE : View.VISIBLE);
        holder.loadImageUrl(R.id.iv_cover, item.getCoverImg());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_community_list;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
