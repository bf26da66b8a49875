/*
 * Binds a single-layout list of media for selection. Each row shows the media name and a tick
 * image whose visibility follows the item's select flag.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;

public class PaiChooseAdapter extends BaseListAdapter {
    public PaiChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_media_pai_choose;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Object bean) {

        // Items arrive as Object and are cast here, so anything that is not a MediaIdListBean
        // throws ClassCastException.
        MediaIdListBean mediaBean = (MediaIdListBean) bean;
        holder.setTextOrHide(R.id.tv_media_name, mediaBean.getName());
        // Only select == 1 shows the tick. 0 or any other value hides it with GONE, so the tick
        // takes no room in the row.
        if(mediaBean.getSelect() == 1){
            holder.setVisibility(R.id.iv_media_select,View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_media_select,View.GONE);
        }
    }


}
