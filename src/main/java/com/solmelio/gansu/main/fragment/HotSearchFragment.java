package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.main.HotSearchFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.HotSearchFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

/**
 * Hot-search list shown as a single page: pull-to-refresh and load-more are switched off in
 * initData, and loadMoreData and onRefresh do nothing.
 */
@Route(path = "/main/HotSearchFragment")
public class HotSearchFragment extends BaseRecyclerViewFragment implements HotSearchFragmentWrapper.View {

    private HotSearchFragmentWrapper.Presenter presenter;
    private GetHotSearchListResponse searchResponse;
    private NestedScrollView emptyView;
    private FootListBean footBean;

    @Override
    protected void loadFirstPage() {
        GetHotSearchListParams params = new GetHotSearchListParams();
        // Asks for at most 10 entries. No further page is ever requested.
        params.setItemNumber(10);
        presenter.requestHotSearch(params);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_hot_search;
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // An error replaces the list with the error view only while nothing is listed, so entries
        // already shown stay visible after a failed retry.
        if (adapter.getItemCount() == 0){
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void handleHotSearchResult(GetHotSearchListResponse response) {
        searchResponse = response;
        // A null response and an empty list both fall back to the same empty state (NODATA) that
        // handleError uses.
        if (response != null && response.getList().size() != 0) {
            emptyView.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setData(true, response.getList());
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        emptyView = rootView.findViewById(R.id.nestedscrollview);
        super.initData();
        presenter = new HotSearchFragmentPresenter(requireActivity(), this);
        presenter.start();
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // Tapping the empty layout sets NETWORK_LOADING and requests the first page again. The result or
        // error then sets the final state.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadFirstPage();
        });
    }

    @Override
    public void itemClick(int position, Object o) {
        // The foot entry is read when the item is clicked, so it follows whatever foot position is
        // selected at that moment.
        footBean = AppThemeInstance.getInstance().getAppTheme().getFootList().get(AppThemeInstance.getInstance().getSelectFootPos());
        // position indexes into the last stored response. The adapter was filled from that same
        // list in handleHotSearchResult.
        AppRouter.openSearchActivity(footBean, 0, searchResponse.getList().get(position).getValue(), searchResponse, true);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped and dropped before the base class tears down.
        presenter.stop();
        presenter = null;
        super.onDestroy();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_common_bg));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(context);
        adapter.setCurrentType(SearchHistoryAdapter.TYPE_HOT);
        return adapter;
    }

    @Override
    public void setPresenter(HotSearchFragmentWrapper.Presenter presenter) {
        // Any presenter that is not a HotSearchFragmentPresenter fails here with a
        // ClassCastException.
        this.presenter = (HotSearchFragmentPresenter) presenter;
    }
}
