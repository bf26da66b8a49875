/*
 * Binds one media-matrix entry into a list row by passing its title to setTextOrHide for tv_name
 * and filling the icon. When there is no icon URL, the icon is set straight from a local drawable;
 * otherwise it is loaded through GlideImageLoader.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaOfMatrixAdapter;

public class MediaOfMatrixHolder extends BaseItemHolder<MediaOfMatrixAdapter, BaseViewHolder, MediaMatrixListResponse.MediaMatrixResponse> {

    public MediaOfMatrixHolder(MediaOfMatrixAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, MediaMatrixListResponse.MediaMatrixResponse bean, int position) {
        viewHolder.setTextOrHide(R.id.tv_name, bean.getTitle());
        // A null or empty icon URL skips the image load and sets the vc_matrix_media_repalce
        // drawable directly. Otherwise that same drawable is passed for both drawable arguments of
        // the load.
        if (TextUtils.isEmpty(bean.getMediaIcon())) {
            viewHolder.setImageRes(R.id.iv_icon, R.drawable.vc_matrix_media_repalce);
        } else {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, viewHolder.getContext(),
                    viewHolder.getImageView(R.id.iv_icon), bean.getMediaIcon(), R.drawable.vc_matrix_media_repalce, R.drawable.vc_matrix_media_repalce);
        }

    }
}
