/*
 * Shows the daily integral tasks as one list with no paging. Each time the fragment resumes,
 * onRefresh calls requestDaysTask, which reuses or lazily creates the presenter and asks it for
 * the tasks. The presenter answers through handleIntegralDaysTaskResponse, which replaces the
 * whole adapter content at once. Tapping a row's status view posts a FinishModeEvent for two known
 * task codes and routes to the main screen. The paging hooks stay empty because initView turns
 * load-more off.
 */
package com.solmelio.gansu.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.events.FinishModeEvent;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralTaskBean;
import com.solmelio.gansu.dao.presenter.user.IntegralDaysTaskPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDaysTaskWrapper;
import com.solmelio.gansu.me.adapter.IntegralAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：每日任务
 */
@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseRecyclerViewFragment implements IntegralDaysTaskWrapper.View, BaseListAdapter.ItemViewClickListener {
    /**
     * Filled lazily by requestDaysTask or by setPresenter; both write this one field, so later
     * requests go to whichever presenter was assigned last.
     */
    private IntegralDaysTaskWrapper.Presenter presenter;

    @Override

    protected BaseListAdapter createAdapter() {
        return new IntegralAdapter<>(getActivity());
    }

    @Override
    protected void loadFirstPage() {
    }

    @Override
    protected void loadMoreData() {
    }

    /**
     * Only the first call builds a presenter; every later refresh reuses it.
     */
    private void requestDaysTask() {
        if (presenter == null) {
            presenter = new IntegralDaysTaskPresenter(getContext(), this);
        }
        presenter.requestIntegralDaysTask();
    }

    @Override
    public void setPresenter(IntegralDaysTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response) {
        // Ends the refresh indicator before the data is swapped in.
        recyclerView.refreshComplete(pageSize);
        // The layout is hidden first and only re-shown below if the replaced list turns out empty;
        // for example, a response with 0 tasks leaves getItemCount at 0 and shows NODATA.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        adapter.setData(true, response.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean isEmpty, String className, int errorType, String errorMsg) {
        // Passes errorType and errorMsg to the base class; isEmpty and className are not used.
        super.handleError(errorType, errorMsg);
    }

    @Override
    protected void initData() {
        super.initData();
        // Swaps the base class's itemDecoration for a divider inset by dimen20; removing it first
        // keeps rows from carrying both decorations.
        recyclerView.removeItemDecoration(itemDecoration);
        DividerDecoration divider = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(com.solmelio.gansu.me.R.dimen.dimen20)
                .setColorResource(R.color.common_line)
                .build();
        recyclerView.addItemDecoration(divider);
        // Needed so taps on child views inside a row reach itemViewClick.
        adapter.setViewClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLoadMoreEnabled(false); // 不允许加载更多
    }

    @Override
    public void onRefresh() {
        requestDaysTask();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Refreshing on every resume fetches the task list again each time the fragment comes back
        // into view.
        onRefresh();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, Object item) {

    }

    @Override
    public void itemViewClick(BaseListAdapter adapter, View view, int position) {
        // Only the tv_status child reacts; the row is read from this fragment's adapter field, not
        // from the adapter parameter.
        if (com.solmelio.gansu.me.R.id.tv_status == view.getId()) {
            IntegralTaskBean item = (IntegralTaskBean) this.adapter.getDataList().get(position);
            // Both "ppup" and "subscribeMp" post FinishModeEvent and then open /main/main with
            // code_flag set to that same code; any other code opens /main/main through AppRouter
            // with no event and no extra.
            if (TextUtils.equals(item.getCode(), "ppup")) {
                EventBus.getDefault().post(new FinishModeEvent());
                ARouter.getInstance().build("/main/main")
                        .withString("code_flag", "ppup")
                        .navigation();
            } else if (TextUtils.equals(item.getCode(), "subscribeMp")) {
                EventBus.getDefault().post(new FinishModeEvent());
                ARouter.getInstance().build("/main/main")
                        .withString("code_flag", "subscribeMp")
                        .navigation();
            } else {
                AppRouter.openRoute("/main/main");
            }
        }
    }
}
