/*
 * Shows the user's integral records as a paged list. loadFirstPage lazily builds the request
 * params and the presenter and requests page 1 only when a user is logged in; otherwise it hides
 * the list and shows a prompt in the empty layout. requestPage writes the page number and size
 * into the one shared params object before each presenter call. handleIntegral takes the page
 * number back from the response, so the page field follows the server. Errors that come from
 * IntegralDetailLogic switch the empty layout to a network-error state, and tapping it retries.
 */
package com.solmelio.gansu.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.integral.IntegralDetailLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.presenter.user.IntegralDetailPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

/**
 * 描述：积分
 */
@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseRecyclerViewFragment implements IntegralDetailWrapper.View {
    private IntegralDetailPresenter presenter;
    /**
     * One object is reused for every request; each call overwrites its page number and size
     * instead of building a new one.
     */
    private IntegralDetailParams params;

    /**
     * Builds the params only once, starting at page 1 with 20 rows.
     */
    private void initParams() {
        if (params == null) {
            params = new IntegralDetailParams();
            params.setPageNum(1);
            params.setPageSize(20);
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new IntegralAdapter<>(getActivity());
    }


    @Override
    protected void loadFirstPage() {
        ARouter.getInstance().inject(this);
        initParams();
        if (presenter == null) {
            presenter = new IntegralDetailPresenter(getActivity(), this);
        }
        // Tapping the empty layout shows loading and calls onRefresh, which asks for page 1 again.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
        // When no user is logged in, no request is made and the list stays hidden behind the
        // prompt.
        if (UserManager.getInstance().isLoggedIn()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestPage(1);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setErrorTypeAndMessage(EmptyLayout.NODATA, getResources().getString(R.string.bind_phone_prompt));
        }
    }

    @Override
    protected void loadMoreData() {
        // Pre-increments the field: after handleIntegral has set page to 2, load-more asks for
        // page 3.
        requestPage(++page);
    }

    private void requestPage(int pageNum) {
        if (params != null) {
            params.setPageNum(pageNum);
            // Page 1 always asks for 20 rows and later pages use the base class's pageSize; for
            // example, pageNum 1 gives 20 and pageNum 3 gives pageSize.
            if (pageNum == 1) {
                params.setPageSize(20);
            } else {
                params.setPageSize(pageSize);
            }
        }
        presenter.requestIntegral(this.params);
    }

    @Override
    public void setPresenter(IntegralDetailWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not an
        // IntegralDetailPresenter.
        this.presenter = (IntegralDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean isEmpty, String className, int errorType, String errorMsg) {
        // The toast shows for every error, but the empty layout changes only when the class name
        // matches IntegralDetailLogic.
        ToastUtils2.show(errorMsg);
        if (TextUtils.equals(className, IntegralDetailLogic.class.getName())) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the base class's decoration with a divider inset by dimen20, so only one
        // divider is drawn.
        recyclerView.removeItemDecoration(itemDecoration);
        DividerDecoration divider = new DividerDecoration.Builder(context)
                .setHeight(com.solmelio.gansu.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.dimen20)
                .setColorResource(com.solmelio.gansu.core.R.color.common_line)
                .build();
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void itemClick(int position, Object item) {

    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before loadFirstPage ever created the presenter.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_integral;
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    @Override
    public void handleIntegral(IntegralDetailBaseResponse integralResponse) {
        // The page number comes from the response, so page 1 replaces the rows and later pages
        // append; no more pages are offered once page reaches the total, for example page 3 of 3.
        page = (integralResponse.getPageNum());
        adapter.setData(page == 1, integralResponse.getList());
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(page >= integralResponse.getPages());
        // Type 9 is shown only when page 1 is empty, so an empty later page keeps the rows
        // already shown.
        if (page == 1 && integralResponse.getList().size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

}
