/*
 * Shows channels in a single-layout list: each row loads the channel logo with Glide in rounded
 * mode and sets the channel name.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.List;

public class ChannelAdapter extends BaseListAdapter<ChannelBean, BaseViewHolder> {

    public ChannelAdapter(Context context, List<ChannelBean> data) {
        super(context, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ChannelBean bean) {
        // A null bean returns before touching the views, leaving whatever the row last showed.
        if (bean == null) {
            return;
        }
        ImageView view = holder.getView(R.id.iv_channel_logo);
        String logo = bean.getLogo();
        // The same loading drawable serves both as the placeholder and as the image shown when
        // loading fails.
        GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, holder.getContext(), view, logo, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        holder.setTextOrHide(R.id.tv_channel_name, bean.getName());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_child_channel;
    }

    @Override
    public int getItemType(int position) {
        // Every row uses one type, so getLayoutRes ignores its argument.
        return 0;
    }
}
