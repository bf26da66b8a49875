/*
 * Binds a service entry in ServiceChildAdapter. It loads the icon through Glide with a loading
 * placeholder, sets the service name, and logs each bound name.
 */
package com.solmelio.gansu.main.holder;

import android.util.Log;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceChildAdapter;

public class ServiceItemHolder extends BaseItemHolder<ServiceChildAdapter, CommonViewHolder, ServiceBean> {

    private static final String TAG = ServiceItemHolder.class.getSimpleName();

    public ServiceItemHolder(ServiceChildAdapter sectionAdapter) {
        super(sectionAdapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, ServiceBean data, int position) {
        holder.loadImage(GlideImageLoader.MODE_DEFAULT, R.id.iv_livehood_pic, data.getIcon(), R.drawable.vc_image_loading_1_1);

        holder.setTextOrHide(R.id.tv_livehood, data.getServicename());
        // Logs at error level on every bind, so each rebind during scrolling writes another line.
        Log.e(TAG, "bindData:-----> " + data.getServicename());
    }
}
