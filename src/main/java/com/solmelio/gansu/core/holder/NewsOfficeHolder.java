/*
 * Binds one matrix entry for MatrixAdapter: the title, summary and cover image come from a
 * MatrixBean. Both text views are held to a font-size range that FontSizeUtils applies from
 * dimension resources read in pixels.
 */
package com.solmelio.gansu.core.holder;

import android.widget.ImageView;

import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.MatrixAdapter;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;

public class NewsOfficeHolder extends BaseItemHolder<MatrixAdapter, BaseViewHolder, MatrixBean> {

    private MatrixAdapter adapter;

    public NewsOfficeHolder(MatrixAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(BaseViewHolder holder, MatrixBean data, int position) {
        holder.setTextOrHide(R.id.tv_title, data.getTitle());
        // The title size is bounded between the sp_14 and sp_24 dimensions. The summary below uses
        // sp_11 to sp_18.
        FontSizeUtils.setTextSizeRange(holder.getTextView(R.id.tv_title), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_14), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        holder.getTextView(R.id.tv_desc).setText(data.getSummary());
        FontSizeUtils.setTextSizeRange(holder.getTextView(R.id.tv_desc), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_11), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
        ImageView mImageView = holder.getImageView(R.id.iv_cover);
        // The cover loads in default mode with the 16:9 loading drawable as the fallback.
        GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, holder.getContext(), mImageView, data.getCoverImg(), R.drawable.vc_image_loading_16_9);
    }


}
