/*
 * Fills a horizontal service card from the item's ServiceBean: the icon as a 3:2 image, the
 * service name, and a description. When the item carries no ServiceBean nothing is set, so a
 * recycled row keeps the views of its previous item.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;

/**
 * 推荐服务样式
 */
public class RecommendServiceStyleItemHolder extends BaseItemHolder<HorizontalNewsAdapter, CommonViewHolder, NewsItemBean> {
	public RecommendServiceStyleItemHolder(HorizontalNewsAdapter adapter) {
		super(adapter);
	}

	@Override
	public void bindData(CommonViewHolder viewHolder, NewsItemBean bean, int position) {
		if (bean.getServiceBean() != null) {
			ServiceBean serviceBean = bean.getServiceBean();
			viewHolder.loadImage3x2(R.id.iv_service_item_icon, serviceBean.getIcon());
			viewHolder.setTextOrHide(R.id.tv_service_item_title, serviceBean.getServicename());
			// TextUtils.isEmpty is true for both null and "", so either case shows the literal
			// "服务" instead of an empty description.
			viewHolder.setTextOrHide(R.id.tv_service_item_description, TextUtils.isEmpty(serviceBean.getDescription()) ? "服务" : serviceBean.getDescription());
		}

	}
}
