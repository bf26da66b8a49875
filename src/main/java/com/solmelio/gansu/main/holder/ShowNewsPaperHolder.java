/*
 * Binds one newspaper issue tile. It sizes the cover image from the adapter's item width, loads
 * the issue's image into it, and shows the issue name.
 */
package com.solmelio.gansu.main.holder;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.NewsPaperAdapter;

public class ShowNewsPaperHolder extends BaseItemHolder<NewsPaperAdapter, CommonViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(NewsPaperAdapter newsPaperAdapter) {
        super(newsPaperAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, LastPeriodBean data, int position) {
        // Sizing runs before the image load, so the view already has its ratio-based size when
        // Glide fills it.
        LayoutRatioHelper.getInstance().setImageViewThirdRatio(holder.getContext(), holder.getImageView(R.id.iv_read_pic), getAdapter().getItemWidth());
        GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_read_pic), data.getPeriodImg());
        holder.setTextOrHide(R.id.tv_name, data.getName());
    }
}
