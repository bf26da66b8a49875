/*
 * Shows one image per banner page for a list of PopNewsBean.DataBean entries. Each page inflates
 * banner_float, and onBindView loads the entry's getFloatUrl() into iv_cover through
 * GlideImageLoader, passing vc_image_loading_1_1 for both drawable arguments.
 */
package com.solmelio.gansu.core.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FloatBannerAdapter extends BannerAdapter<PopNewsBean.DataBean, BaseViewHolder> {

    public FloatBannerAdapter(List<PopNewsBean.DataBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the banner's own list attaches each page view. Inflating
        // against parent still applies the layout's size parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_float, parent, false);
        return new BaseViewHolder(parent.getContext(), inflate);
    }

    @Override
    public void onBindView(BaseViewHolder holder, PopNewsBean.DataBean data, int position, int size) {

        GlideImageLoader.displayImage(
                3,
                holder.getContext(),
                holder.getImageView(R.id.iv_cover),
                data.getFloatUrl(),
                R.drawable.vc_image_loading_1_1,
                R.drawable.vc_image_loading_1_1
        );
    }

    public FloatBannerAdapter(List<PopNewsBean.DataBean> datas, int style) {
        super(datas);
    }
}
