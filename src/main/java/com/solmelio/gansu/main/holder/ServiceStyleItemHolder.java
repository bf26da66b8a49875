/*
 * Binds a service entry in ServiceStyleAdapter. The icon is loaded through Glide with a loading
 * placeholder, and the name is shown through setTextOrHide. This matches the child-service holder,
 * except that it does not log.
 */
package com.solmelio.gansu.main.holder;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceStyleAdapter;

public class ServiceStyleItemHolder extends BaseItemHolder<ServiceStyleAdapter, CommonViewHolder, ServiceBean> {
    private static final String TAG = ServiceStyleItemHolder.class.getSimpleName();

    public ServiceStyleItemHolder(ServiceStyleAdapter sectionAdapter) {
        super(sectionAdapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, ServiceBean data, int position) {
        holder.loadImage(GlideImageLoader.MODE_DEFAULT, R.id.iv_livehood_pic, data.getIcon(), R.drawable.vc_image_loading_1_1);
        holder.setTextOrHide(R.id.tv_livehood, data.getServicename());
    }


}
