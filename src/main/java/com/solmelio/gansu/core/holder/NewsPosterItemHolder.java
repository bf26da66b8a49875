/*
 * Binds one poster cell inside HorizontalNewsAdapter by loading the item's carousel image,
 * rounded, into the cover view, with the 9:16 loading drawable as the fallback.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsPosterItemHolder extends BaseItemHolder<HorizontalNewsAdapter, BaseViewHolder, NewsItemBean> {

    public NewsPosterItemHolder(HorizontalNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        holder.loadImageTyped(GlideImageLoader.MODE_ROUNDED, R.id.iv_cover, newsItemBean.getCarouselImgUrl(), R.drawable.vc_image_loading_9_16);
    }
}
