/*
 * Renders one service group as a titled header above a four-column grid of services, with a
 * checkbox that folds or unfolds the grid. initView only looks up the child views, so the list
 * shows nothing until setServiceGroup runs. setServiceGroup builds a fresh ServiceStyleAdapter
 * wrapped in an LRecyclerViewAdapter and fills it with the group's services. It also hooks item
 * taps to AppRouter.openService and the checkbox to the adapter's expanded state.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ViewUtils;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceStyleAdapter;

public class ServiceView extends LinearLayout {
    private Context context;
    private AppCompatCheckBox foldCheckBox;
    /**
     * Read only in setServiceGroup: when it is false there, the wrapper's footer view is removed.
     */
    public boolean expanded = false;
    private AppCompatTextView titleView;
    private LRecyclerView listView;
    private ConstraintLayout headerLayout;
    ServiceStyleAdapter adapter;


    public ServiceView(Context context) {
        this(context, null);
    }

    public ServiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_header, this, true);
        titleView = view.findViewById(R.id.item_service_header_title);
        foldCheckBox = view.findViewById(R.id.item_service_header_edit);
        listView = view.findViewById(R.id.item_service_header_list);
        headerLayout = view.findViewById(R.id.item_service_header);
    }

    public void setServiceGroup(ServiceGroupBean serviceGroup) {
        titleView.setText(serviceGroup.getGroupname());
        // Typed as LinearLayoutManager because GridLayoutManager extends it, and the orientation
        // call keeps the grid vertical.
        LinearLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new ServiceStyleAdapter(context);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listView.setAdapter(lRecyclerViewAdapter);
        listView.setPullRefreshEnabled(false);
        listView.setNestedScrollingEnabled(false);
        // The adapter always starts expanded, and only the checkbox listener below changes that
        // afterwards.
        adapter.setData(true, serviceGroup.getServiceList());
        adapter.setExpanded(true);
        // Reads the public expanded field, so callers must set it before calling setServiceGroup for
        // it to matter.
        if (!expanded)
            lRecyclerViewAdapter.removeFooterView();
        ViewUtils.setCheckBoxDrawable(foldCheckBox,2,context.getDrawable(R.drawable.selector_service_fold));
        // The fold checkbox appears only for more than 12 services: 13 services show it, while 12
        // or fewer hide it.
        if (serviceGroup.getServiceList().size() > 12) {
            foldCheckBox.setVisibility(VISIBLE);
        } else {
            foldCheckBox.setVisibility(GONE);
        }
        adapter.setOnItemClickListener((view, item) -> {
            // Taps that ClickUtils.isFastClick flags are ignored before any routing happens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            AppRouter.openService((ServiceBean) item);
        });
        // Checking expands the adapter and unchecking collapses it. Each call to setServiceGroup
        // replaces the adapter and both listeners.
        foldCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            adapter.setExpanded(isChecked);
        });
    }
}
