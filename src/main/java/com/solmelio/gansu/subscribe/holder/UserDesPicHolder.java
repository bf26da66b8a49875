/*
 * Shows one picture URL per row in a rounded image view, with a corner radius of 3 dp converted to
 * pixels for the current screen density.
 */
package com.solmelio.gansu.subscribe.holder;

import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.UserDesPicAdapter;

public class UserDesPicHolder extends BaseItemHolder<UserDesPicAdapter, BaseViewHolder, String> {

    private UserDesPicAdapter adapter;

    public UserDesPicHolder(UserDesPicAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final BaseViewHolder holder, String picUrl, int position) {
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.getContext(), holder.getImageView(R.id.iv_des), picUrl ,AndroidUtil.dip2px(holder.getContext(),3));
    }
}
