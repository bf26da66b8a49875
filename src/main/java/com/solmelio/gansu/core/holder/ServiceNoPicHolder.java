/*
 * Binds a service entry without a cover picture. The row shows the service logo, the name, and a
 * description that falls back to a string resource when empty. When the item has no ServiceBean,
 * the row's views are left unchanged.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;

/**
 * 服务条目 无图
 */
public class ServiceNoPicHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    public ServiceNoPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder channelViewHolder, NewsItemBean item, int position) {
        if (item.getServiceBean() != null) {
            ServiceBean serviceBean = item.getServiceBean();
            // The logo goes through loadImageByType in MODE_DEFAULT instead of the 3:2 loader that
            // the picture variants use.
            channelViewHolder.loadImageByType(GlideImageLoader.MODE_DEFAULT, R.id.iv_service_logo, serviceBean.getIcon());
            channelViewHolder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            // A null or empty description falls back to the R.string.service text read through the
            // context's resources.
            channelViewHolder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ? channelViewHolder.getContext().getResources().getString(R.string.service) : serviceBean.getDescription());
        }
    }
}
