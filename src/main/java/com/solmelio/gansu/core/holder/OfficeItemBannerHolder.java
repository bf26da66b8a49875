/*
 * Binds a matrix media card with its title, HTML-rendered summary and cover image, and makes a tap
 * on the cover open the media office detail route through ARouter.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.MatrixAdapter;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;

public class OfficeItemBannerHolder extends BaseItemHolder<MatrixAdapter, CommonViewHolder, MatrixBean> {

    private int selectPos = 0;
    private MatrixAdapter adapter;

    public OfficeItemBannerHolder(MatrixAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(CommonViewHolder holder, final MatrixBean data, int position) {
        holder.setTextOrHide(R.id.tv_title, data.getTitle());
        // An empty summary clears tv_desc, so a reused view drops its earlier text.
        if (!TextUtils.isEmpty(data.getSummary())) {
            holder.getTextView(R.id.tv_desc).setText(Html.fromHtml(data.getSummary()));
        } else {
            holder.getTextView(R.id.tv_desc).setText("");
        }
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_cover), data.getCoverImg(), R.drawable.vc_image_loading_16_9, R.drawable.vc_image_loading_16_9);
        // The route receives mediaId, sourceType 0, and the raw unparsed summary, cover URL and
        // title from the item captured at this bind.
        holder.getImageView(R.id.iv_cover).setOnClickListener(view -> ARouter.getInstance().build("/subscribe/MediaOfficeDetailActivity").withString("mediaId", data.getMediaId()).withInt("sourceType", 0)
                .withString("summary", data.getSummary()).withString("coverImg", data.getCoverImg()).withString("title", data.getTitle()).navigation());

    }


}
