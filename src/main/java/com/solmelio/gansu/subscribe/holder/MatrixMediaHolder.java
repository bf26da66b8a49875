/*
 * Binds one media item in a matrix group: its name through setTextOrHide and its logo as a
 * circular image, with the default matrix drawable used as both the placeholder and the error
 * image.
 */
package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaGroupAdapter;

public class MatrixMediaHolder extends BaseItemHolder<MediaGroupAdapter, BaseViewHolder, MediaGroupItemBean> {

    public MatrixMediaHolder(MediaGroupAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, MediaGroupItemBean data, int position) {
        holder.setTextOrHide(R.id.matrix_name, data.getName());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(),
                holder.getImageView(R.id.matrix_logo), data.getLogo(),
                R.drawable.ic_matrix_def, R.drawable.ic_matrix_def);
    }
}
