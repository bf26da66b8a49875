/*
 * Binds one service group as a row that hosts its own four-column grid of services. Each bind
 * builds a fresh ServiceChildAdapter, wraps it for LRecyclerView, fills it with the group's
 * service list, and opens a tapped service through AppRouter. The row's header and top margin
 * depend on how many groups the parent adapter holds, and the left line color comes from the app
 * theme.
 */
package com.solmelio.gansu.main.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.ServeFont;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceChildAdapter;
import com.solmelio.gansu.main.adapter.ServiceListAdapter;

public class ServiceListHolder extends BaseItemHolder<ServiceListAdapter, CommonViewHolder, ServiceGroupBean> {
    /**
     * Hold the child adapter and grid of the most recently bound group; both are replaced on every
     * bind.
     */
    ServiceChildAdapter adapter;
    LRecyclerView recyclerView;
    /**
     * Stays true until the first bind, so the spacing decoration is added once per holder instance
     * and rebinding does not stack decorations.
     */
    boolean isFirst = true;

    public ServiceListHolder(ServiceListAdapter sectionAdapter) {
        super(sectionAdapter);
    }

    /**
     * 设置服务列表左侧颜色
     */
    private void setThemeColor(CommonViewHolder holder) {
        ServeFont serve = AppThemeInstance.getInstance().getAppTheme().getStyle().getServe();
        // If there is no serve style, or its left-line color is empty, the line keeps the
        // background from the layout.
        if (serve != null) {
            if (!TextUtils.isEmpty(serve.getListLeftLine())) {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(ColorUtils.parseColor(serve.getListLeftLine()));
                holder.getView(R.id.view_line).setBackground(gd);
            }
        }
    }

    @Override
    public void bindData(CommonViewHolder holder, ServiceGroupBean data, int position) {
        recyclerView = holder.getView(R.id.recyclerview_comment);
        setThemeColor(holder);
        GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (isFirst) {
            //设置分隔线
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
            isFirst = false;
        }

        // Creating a new adapter on every bind means a recycled row never keeps the previous
        // group's items.
        adapter = new ServiceChildAdapter(holder.getContext());
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((view, item) -> {
            // Drops repeated fast taps before routing, so a quick double tap opens the service
            // only once.
            if (ClickUtils.isFastClick()) {
                return;
            }
            AppRouter.openService((ServiceBean) item);
        });
        adapter.setData(true, data.getServiceList());

        // The cast requires the grid's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // With a single group, the header is hidden and the grid gets a 10dp top margin. Otherwise
        // the header shows the group name and the margin is reset to 0, because the view may have
        // been recycled from the single-group case.
        if (getAdapter().getDataList().size() == 1) {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.GONE);
            params.topMargin = ScreenUtils.dip2px(holder.getContext(),10);
            recyclerView.setLayoutParams(params);
        } else {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.tv_item_name, data.getGroupname());
            params.topMargin = 0;
            recyclerView.setLayoutParams(params);
        }
    }


}
