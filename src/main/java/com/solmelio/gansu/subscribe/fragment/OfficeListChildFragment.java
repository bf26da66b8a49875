/*
 * Shows a paged list of matrix entries for the room type and search key passed in the fragment
 * arguments, and opens a detail page when one is tapped. initData reads the arguments, sets up the
 * list and sends the first request. Refresh goes through reloadFirstPage and load more through
 * requestOfficeList; both answer in handleOfficeList or handleError. The inherited pageNum is set
 * from the page number in each response rather than counted locally, and the three view fields are
 * filled by OfficeListChildFragment_ViewBinding and set to null by its unbind.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.LinearDividerDecoration;
import com.solmelio.gansu.core.adapter.MatrixAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.MyClassicsFooter;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixListResponse;
import com.solmelio.gansu.dao.presenter.subscribe.MatrixListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MatrixListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/fragment/OfficeListChildFragment")
public class OfficeListChildFragment extends BasePresenterFragment<MatrixListPresenter> implements MatrixListWrapper.View {
    @BindView(R2.id.recyclerview_about_list)
    RecyclerView mRecycler;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MatrixAdapter adapter;
    private String searchKey;
    /**
     * Room type read from the arguments, or -1 when absent.
     */
    private int roomType;



    /**
     * Resets to page 1 and re-enables load more, which an earlier last page may have turned off.
     */
    private void reloadFirstPage(){
        pageNum = 1;
        refreshLayout.setEnableLoadMore(true);
        requestOfficeList();
    }

    private void requestOfficeList(){
        MatrixListParams params = new MatrixListParams();
        params.setRoomType(roomType);
        params.setKeyword(searchKey);
        params.setPageSize(this.pageSize);
        params.setPageNum(pageNum);
        // Every request uses content type 62 and the inherited pageSize.
        params.setContentType(62);
        presenter.queryOfficeList(params);
    }

    private void initViews(){
        adapter = new MatrixAdapter(context);
        adapter.viewType = 0;
        adapter.setOnItemClickListener((position, item) -> AppRouter.openNewsItemDefault((NewsItemBean) item));
        mRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRecycler.setItemAnimator(null);
        mRecycler.addItemDecoration(new LinearDividerDecoration(DensityUtils2.dp2px(10.0F), 0));
        mRecycler.setAdapter(adapter);
        // Opens the office detail route with the tapped bean's media id, summary, cover image and
        // title, and with sourceType 0.
        adapter.setOnItemClickListener((position, item) -> {
            MatrixBean matrixBean = (MatrixBean) item;
            ARouter.getInstance()
                    .build("/subscribe/MediaOfficeDetailActivity")
                    .withString("mediaId", matrixBean.getMediaId())
                    .withInt("sourceType", 0)
                    .withString("summary", matrixBean.getSummary())
                    .withString("coverImg", matrixBean.getCoverImg())
                    .withString("title", matrixBean.getTitle())
                    .navigation();
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        refreshLayout.setRefreshFooter(new MyClassicsFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(layout -> requestOfficeList());
        refreshLayout.setOnRefreshListener(layout -> reloadFirstPage());
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // This field is null after unbind, so a response that arrives once the view is gone is
        // dropped.
        if(refreshLayout == null){
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed request shows the network error only when no rows are loaded, so existing rows
        // stay visible.
        if(adapter.getItemCount() == 0){
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleOfficeList(MatrixListResponse response) {
        if(refreshLayout == null){
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page-1 response replaces the rows and later pages append. Example: with total 23 and
        // 20 rows loaded after page 2, load more stays on and pageNum becomes 3; once 23 rows are
        // loaded, load more turns off.
        adapter.addItems(response.getPageNum() == 1, response.getList());
        pageNum = response.getPageNum()  + 1;
        refreshLayout.setEnableLoadMore(adapter.getItemCount() < response.getTotal());
        if(adapter.getItemCount() == 0){
            // No rows gives NODATA without a search key and error type 7 with one. Otherwise the
            // empty layout is hidden.
            if(TextUtils.isEmpty(searchKey)){
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }else{
                emptyLayout.setErrorType(7);
            }
        }else{
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // getArguments is used directly, so the fragment must be created with arguments.
        searchKey = getArguments().getString("searchKey");
        roomType = getArguments().getInt("roomType", -1);
        emptyLayout.setBackgrout(R.color.transparent);
        // Tapping the empty layout reloads from page 1.
        emptyLayout.setOnClickListener(v -> reloadFirstPage());
        initViews();
        // The loading state is shown before the first request goes out.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestOfficeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event){
        if(adapter != null){
            // Rebinds every row when the event arrives.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.solmelio.gansu.subscribe.R.layout.fragment_office_list_child;
    }

    @Override
    public void setPresenter(MatrixListWrapper.Presenter presenter) {
        this.presenter = (MatrixListPresenter) presenter;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
