/*
 * Shows a vertical list of media matrix entries with SmartRefreshLayout paging. The presenter
 * lives from onCreate to onDestroy, while views, the adapter and the listeners are built in
 * onViewCreated. The first load, refresh, load-more and a tap on the empty view all call loadData.
 * Results arrive in handleMediaMatrixList, which replaces or appends rows by page and then
 * advances the page; handleError closes both refresh indicators and chooses the empty state.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.MyClassicsFooter;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.dao.presenter.subscribe.MatrixDetailPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MatrixDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaMatrixAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @description 媒体矩阵
 */

@Route(path = "/subscribe/fragment/SUBSCRIBE_MEDIA_MATRIX_FRAGMENT")
public class MediaMatrixFragment extends BasePresenterFragment implements MatrixDetailWrapper.View {
    private RecyclerView matrixList;
    private EmptyLayout emptyLayout;
    private SmartRefreshLayout refreshLayout;
    private MediaMatrixAdapter adapter;
    /**
     * Created with the activity in onCreate, then stopped and set to null in onDestroy, so it must
     * not be used after that.
     */
    private MatrixDetailWrapper.Presenter matrixPresenter;

    /**
     * Read from the "searchKey" argument; newsInstance puts only matrixId, so searchKey is null
     * for fragments built that way.
     */
    private String searchKey;
    private String matrixId;

    public static MediaMatrixFragment newsInstance(String matrixId) {
        MediaMatrixFragment fragment = new MediaMatrixFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matrixId", matrixId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Both indicators are finished because the failed request may have been either a refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils2.showText(errorMsg);
        // The network error state appears only when nothing is listed; otherwise the layout is
        // hidden and the existing rows stay.
        if (adapter.getDataList().size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleMediaMatrixList(List<MediaMatrixListResponse.MediaMatrixResponse> response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With pageSize 20, a page of 20 or more items keeps load-more on, and a page of 13 turns
        // it off.
        refreshLayout.setEnableLoadMore(response.size() >= pageSize ? true : false);

        // Page 1 replaces the rows and later pages append; page is advanced at the end for the
        // next load-more.
        adapter.setData(page == 1, response);
        if (adapter.getDataList().size() == 0) {
            //如果是搜索
            if (TextUtils.isEmpty(searchKey)) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                emptyLayout.setErrorType(7);
            }
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        page++;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity as context; start is called once for each fragment instance, matching
        // the stop in onDestroy.
        matrixPresenter = new MatrixDetailPresenter(requireActivity(), this);
        matrixPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        matrixPresenter.stop();
        matrixPresenter = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the first load so that handleMediaMatrixList compares each result against 20.
        pageSize = 20;

        matrixId = getArguments().getString("matrixId");
        searchKey = getArguments().getString("searchKey");

        adapter = new MediaMatrixAdapter(requireActivity());
        // The click reads the entry from the adapter's current list at the clicked position.
        adapter.setItemClickListener((position, bean) -> {
            // 跳转媒体详情
            AppRouter.openMediaMatrixItem((MediaMatrixListResponse.MediaMatrixResponse) adapter.getDataList().get(position));
        });
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        refreshLayout.setRefreshFooter(new MyClassicsFooter(getContext()));

        matrixList = view.findViewById(R.id.lr_matrix);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        matrixList.setLayoutManager(manager);
        matrixList.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes the next result replace the list rather than append to it.
                page = 1;
                loadData();
            }
        });
        //emptyview
        emptyLayout = view.findViewById(R.id.empty_view);
        // Starts in the loading state on a transparent background; tapping the layout calls
        // loadData again.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setBackgrout(R.color.transparent);
        emptyLayout.setOnLayoutClickListener(v -> {
            loadData();
        });
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_matrix;
    }


    private void loadData() {
    }

    @Override
    public void handleNews(NewsContentResult result) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MatrixDetailWrapper.Presenter presenter) {

    }
}
