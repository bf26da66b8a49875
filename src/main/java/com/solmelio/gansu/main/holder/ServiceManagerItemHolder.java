/*
 * Binds one service tile on the service management screen and handles its corner button, which
 * either removes the service from the stored common-services list or adds it. The list is read
 * from and written back to shared preferences under "sp_service_normal_id". Each change is
 * broadcast over EventBus so that other screens can refresh. The adapter keys its checked states
 * by the hashCode of the service id.
 */
package com.solmelio.gansu.main.holder;

import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.events.NormalServiceEvent;
import com.solmelio.gansu.dao.model.events.ServiceTabEvent;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceManagerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ServiceManagerItemHolder extends BaseItemHolder<ServiceManagerAdapter, CommonViewHolder, ServiceBean> {
    private static final String TAG = ServiceManagerItemHolder.class.getSimpleName();

    public ServiceManagerItemHolder(ServiceManagerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ServiceBean data, int position) {
        holder.loadImage(GlideImageLoader.MODE_DEFAULT, R.id.item_service_icon, data.getIcon(), R.drawable.vc_image_loading_1_1);
        holder.setTextOrHide(R.id.item_service_header_title, data.getServicename());
        holder.getView(R.id.item_service_del).setOnClickListener((v) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // In delete mode the tile is removed from this adapter first, and then the matching
            // entry is dropped from the stored list.
            if (getAdapter().isDeleteMode()) {
                getAdapter().remove(data);
                List<ServiceBean> serviceBeanList = SpUtils.getList(holder.getContext(), "sp_service_normal_id", ServiceBean.class);
                boolean isFind = false;
                // Removes only the first entry whose id matches, deletes its checked state, and
                // stops. If nothing matches, the stored list is saved unchanged.
                for (int i = 0; i < serviceBeanList.size(); i++) {
                    if (serviceBeanList.get(i).getId().equals(data.getId())) {
                        serviceBeanList.remove(i);
                        getAdapter().getCheckedStates().delete(data.getId().hashCode());
                        isFind = true;
                    }
                    if (isFind) {
                        break;
                    }
                }
                // The tab event carries the updated checked states and is posted before the list
                // is saved. The normal-service event that follows carries the saved list.
                EventBus.getDefault().post(new ServiceTabEvent(getAdapter().getCheckedStates()));
                SpUtils.putList(holder.getContext(), "sp_service_normal_id", serviceBeanList);
                EventBus.getDefault().post(new NormalServiceEvent(serviceBeanList));
            } else {
                List<ServiceBean> serviceBeanList = SpUtils.getList(holder.getContext(), "sp_service_normal_id", ServiceBean.class);
                // At exactly 8 stored services, a toast asks the user to remove one first and
                // nothing is added.
                if (serviceBeanList.size() == 8) {
                    ToastUtils2.show("常用服务最多可添加8个服务\n请先移除后再添加");
                } else {
                    // Appends the service, marks it unchecked in the adapter, then saves and
                    // broadcasts the grown list.
                    serviceBeanList.add(data);
                    getAdapter().uncheckItem(data.getId(), position);
                    SpUtils.putList(holder.getContext(), "sp_service_normal_id", serviceBeanList);
                    EventBus.getDefault().post(new NormalServiceEvent(serviceBeanList));
                }
            }
        });

        // When the adapter is editable, the button uses a selector drawable and is enabled from
        // this id's checked state, which defaults to true when the id has no entry. Otherwise it
        // shows the delete icon and its enabled state is left as it is.
        holder.setImageDrawableRes(R.id.item_service_del, getAdapter().isEditable() ? R.drawable.selector_service_manager : R.mipmap.icon_service_delete);
        if (getAdapter().isEditable()) {
            holder.getView(R.id.item_service_del).setEnabled(getAdapter().getCheckedStates().get(data.getId().hashCode(), true));
        }


    }
}
