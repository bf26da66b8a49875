/*
 * Binds a followed media row: a circular logo, the name, and a verified badge shown only when
 * getIsVipAuthentication() is 1.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.FollowAdapter;

public class MediaFollowItemHolder extends BaseItemHolder<FollowAdapter, BaseViewHolder, SubscribeBean> {

    public MediaFollowItemHolder(FollowAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, SubscribeBean data, int position) {
        ImageView ivLogo = holder.getImageView(R.id.iv_logo);
        // An empty or null logo URL sets the placeholder directly without starting an image load;
        // otherwise the same placeholder is handed to the loader for use while loading.
        if (TextUtils.isEmpty(data.getLogo())) {
            ivLogo.setImageResource(R.drawable.ic_circle_replace);
        } else {
            GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE,
                    holder.getContext(), ivLogo,
                    data.getLogo(), R.drawable.ic_circle_replace
            );
        }
        holder.setTextOrHide(R.id.tv_name, data.getName());
        holder.setVisibility(R.id.iv_v, data.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
    }
}
