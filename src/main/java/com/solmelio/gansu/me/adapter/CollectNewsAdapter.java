/*
 * List adapter for collected news: every row uses item_collection and shows the title and publish
 * time. The delete icon appears only while selection mode is on. setSelectionMode rebinds all
 * rows, so the icons appear or disappear together.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.CollectBean;
import com.solmelio.gansu.me.R;

public class CollectNewsAdapter extends BaseListAdapter<CollectBean, BaseViewHolder> {

    private boolean selectionMode;

    public CollectNewsAdapter(Context activity) {
        super(activity);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_collection;
    }

    @Override
    public int getItemType(int position) {
        // Every position returns type 0, matching the single layout above.
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int postion, CollectBean bean) {


        holder.setTextOrHide(R.id.tv_content, bean.getTitle());
        holder.setTextOrHide(R.id.tv_date, bean.getPublishTime());
        // Visibility is set on every bind, so a recycled row never keeps an icon from the other
        // mode.
        holder.setVisibility(R.id.iv_del, selectionMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Description: 设置可删除状态
     *
     * @param selectionMode true 显示收藏删除框 false 隐藏收藏删除框
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // A full refresh is needed because every visible row depends on selectionMode.
        notifyDataSetChanged();
    }
}
