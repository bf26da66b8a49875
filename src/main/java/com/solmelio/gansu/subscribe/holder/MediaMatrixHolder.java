/*
 * Binds a media matrix entry: the title text and a rounded-corner head image loaded from the media
 * icon URL, with the matrix placeholder drawable used while loading and on error.
 */
package com.solmelio.gansu.subscribe.holder;

import android.widget.TextView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaMatrixAdapter;

public class MediaMatrixHolder extends BaseItemHolder<MediaMatrixAdapter, BaseViewHolder,
        MediaMatrixListResponse.MediaMatrixResponse> {

    public MediaMatrixHolder(MediaMatrixAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, MediaMatrixListResponse.MediaMatrixResponse data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_mm_title);
        tvTitle.setText(data.getTitle());
        // The dimen8 resource is converted to whole pixels for the current density and passed as
        // the corner radius, so the corners scale with the screen.
        float radius = holder.getContext().getResources().getDimensionPixelSize(R.dimen.dimen8);
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED,
                holder.getContext(), holder.getImageView(R.id.iv_head),
                data.getMediaIcon(), radius, null,
                R.drawable.vc_matrix_media_repalce, R.drawable.vc_matrix_media_repalce
        );
    }
}
