/*
 * Binds each MediaServiceBean's name and mirrors its selection flag onto the check image's
 * selected state; one layout and one view type for every row.
 */
package com.solmelio.certification.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.modle_media_certification.R;

/**
 * 授权服务列表：each service's name with its selected state; the fragment toggles the state on a tap.
 */
public class MediaServiceAdapter extends BaseListAdapter<MediaServiceBean, BaseViewHolder> {

    public MediaServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MediaServiceBean item) {
        holder.getTextView(R.id.tv_service_name).setText(item.getName());
        // Only the view's selected state is set; the check image's look for each state comes from
        // its drawable, and a rebind after the flag changes updates it.
        holder.getImageView(R.id.iv_service_check).setSelected(item.isSelsect());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_media_service;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
