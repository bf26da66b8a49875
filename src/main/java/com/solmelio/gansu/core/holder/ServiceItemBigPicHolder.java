/*
 * Binds a service entry with a large picture, taken from the item's ServiceBean: cover and logo
 * through the 3:2 loader, the name through the sized HTML setter, and a description. When the item
 * has no ServiceBean, the row's views are left unchanged.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;

/**
 * 服务条目 有图
 */
public class ServiceItemBigPicHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    public ServiceItemBigPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder channelViewHolder, NewsItemBean item, int position) {
        if (item.getServiceBean() != null) {
            ServiceBean serviceBean = item.getServiceBean();
            channelViewHolder.loadImage3x2(R.id.iv_service_cover, serviceBean.getmCoverImg_s());
            channelViewHolder.loadImage3x2(R.id.iv_service_logo, serviceBean.getIcon());
            // Unlike the description, the title goes through setSizedHtmlText rather than
            // setTextOrHide.
            channelViewHolder.setSizedHtmlText(R.id.tv_service_title, serviceBean.getServicename());
            // A null or empty description falls back to the R.string.service text from the row's
            // context.
            channelViewHolder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ? channelViewHolder.getContext().getString(R.string.service) : serviceBean.getDescription());
        }
    }
}
