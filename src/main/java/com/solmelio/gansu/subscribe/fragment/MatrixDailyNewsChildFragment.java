/*
 * Lists the news for one matrix, identified by the id passed to instance. initData reads that id,
 * builds its own MatrixDetailPresenter and requests the first page, and handleNews and handleError
 * receive the answers. The page counter is shared: onRefresh resets it to 1, loadMoreData reuses
 * it, and handleNews advances it only after a page arrives. When nothing can be shown, the list is
 * hidden and the nested scroll view with the error message appears instead. Tapping that view or
 * the empty layout reloads from page 1.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMatrixNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.dao.presenter.subscribe.MatrixDetailPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MatrixDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.List;

public class MatrixDailyNewsChildFragment extends BaseRecyclerViewFragment implements MatrixDetailWrapper.View {
    /**
     * Created in initData rather than received through setPresenter, which is left empty.
     */
    private MatrixDetailPresenter presenter;
    private String matrixId;
    private NestedScrollView nestedScrollView;

    /**
     * Sends the current page value, so the same method serves the first load, refreshes and
     * load-more.
     */
    private void loadNews() {
        MediaMatrixNewsParams mediaMatrixNewsParams = new MediaMatrixNewsParams();
        mediaMatrixNewsParams.setMatrixId(matrixId);
        mediaMatrixNewsParams.setPageSize(pageSize);
        mediaMatrixNewsParams.setPageNum(page);
        presenter.requestNews(mediaMatrixNewsParams);
    }

    /**
     * The id is stored under the "id" key, which initData reads back with getArguments, so the
     * fragment needs to be built through this factory.
     */
    public static MatrixDailyNewsChildFragment instance(String id) {
        MatrixDailyNewsChildFragment fragment = new MatrixDailyNewsChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MatrixDetailWrapper.Presenter presenter) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Ends the list's refresh or load-more indicator whether or not any data is shown.
        recyclerView.refreshComplete(pageSize);
        // A failure on a later page keeps the pages already loaded on screen; only with no rows at
        // all is the list swapped for the error view. Because page is not advanced here, the next
        // load-more asks for the same page again.
        if (adapter.getDataList().size() == 0) {
            nestedScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }

    @Override
    protected void loadMoreData() {
        loadNews();
    }

    @Override
    public void handleNews(NewsContentResult newsContentResult) {
        recyclerView.refreshComplete(pageSize);
        nestedScrollView.setVisibility(View.GONE);

        // An empty first page shows the error view. An empty later page falls through to the
        // adapter and still advances page.
        if (page == 1 && (newsContentResult.getList() == null || newsContentResult.getList().size() == 0) ) {
            recyclerView.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            showErrorMessage("");
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Page 1 replaces the list and later pages append. For example, after the first page
        // arrives page becomes 2, so the next loadMoreData requests page 2.
        adapter.setData(page == 1, newsContentResult.getList());
        page++;
    }

    @Override
    public void itemClick(int position, Object item) {
        AudioBean audioBean = new AudioBean();
        NewsItemBean bean = (NewsItemBean) item;
        // Content types 5 and 15 get a from-type of 2 on the AudioBean; all other items open with
        // a default AudioBean.
        if(bean.getContentType() == 5||bean.getContentType() == 15){
            audioBean.setFromType(2);
        }
        AppRouter.openNewsDetail(bean, audioBean, false, false);
    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    public void handleMediaMatrixList(List<MediaMatrixListResponse.MediaMatrixResponse> result) {

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so that handleNews replaces the list instead of appending to it.
        page = 1;
        loadNews();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        NewsItemAdapter newsItemAdapter = new NewsItemAdapter(requireActivity());
        newsItemAdapter.setShowHeader(false);
        return newsItemAdapter;
    }


    @Override
    protected void initData() {
        super.initData();
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        presenter = new MatrixDetailPresenter(requireActivity(), this);
        matrixId = getArguments().getString("id");
        loadNews();
        // Both retry targets first switch the empty layout to its loading state, then reload from
        // page 1.
        nestedScrollView.setOnClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
        ((NewsItemAdapter) adapter).setShowHeader(false);
    }
}
