/*
 * Shows one service group as an editable four-column grid, with check marks driven by the services
 * saved in preferences and by later ServiceTabEvent posts. newInstance packs the group and the
 * full group list into route arguments, and onCreateView reads them back, binds the views,
 * registers for events and builds the grid. onEvent replaces the adapter's checked states once the
 * grid exists. onDestroyView must undo the view binding and the event registration, because both
 * are redone on each view creation.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.events.ServiceTabEvent;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.ServiceManagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/ServiceManagerTabFragment")
public class ServiceManagerTabFragment extends BaseFragment {

    @BindView(R2.id.service_manager_list)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    private ServiceManagerAdapter adapter;

    private ServiceGroupBean serviceGroup;
    private List<ServiceGroupBean> serviceList = new ArrayList<>();

    public static BaseFragment newInstance(ArrayList<ServiceGroupBean> serviceManagerBeanList, ServiceGroupBean bean) {
        // Builds the fragment through its route so the two extras become its arguments under the
        // keys that onCreateView reads back.
        return (BaseFragment) ARouter.getInstance().build("/main/ServiceManagerTabFragment")
                .withParcelable("serviceGroupBean", bean)
                .withParcelableArrayList("serviceList", serviceManagerBeanList)
                .navigation();
    }


    private void setupRecyclerView() {
        // Four columns, laid out top to bottom.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ServiceManagerAdapter(requireContext());
        // Loads the services saved under "sp_service_normal_id" and turns them into the adapter's
        // initial checked states.
        List<ServiceBean> localSave = SpUtils.getList(requireContext(), "sp_service_normal_id", ServiceBean.class);
        // locally saved services start out unchecked, keyed by the hash of their id
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (ServiceBean item : localSave) {
            sparseBooleanArray.put(item.getId().hashCode(), false);
        }
        adapter.setCheckedStates(sparseBooleanArray);
        adapter.setEditable(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(DensityUtils2.dp2px(1f), androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_service_div)));
        // The group's services are added only after the adapter, layout manager and decoration are
        // all in place.
        adapter.addItems(true, serviceGroup.getServiceList());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_service_list_layout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // view creation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Assumes arguments were set, as newInstance does; without them this call throws.
        serviceList = getArguments().getParcelableArrayList("serviceList");

        serviceGroup = getArguments().getParcelable("serviceGroupBean");
        // Without a group the grid is never set up and the adapter stays null, so onEvent ignores
        // every event.
        if (serviceGroup != null) {
            setupRecyclerView();
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView reference before leaving the event bus.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceTabEvent event) {
        // Events can arrive before the grid exists or when no group was given, so a null adapter
        // is skipped.
        if (event != null && adapter != null) {
            // The event's array replaces the current states wholesale, and the full refresh
            // redraws every cell.
            adapter.setCheckedStates(event.getSparseBooleanArray());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }
}
