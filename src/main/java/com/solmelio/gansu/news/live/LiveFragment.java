/*
 * Lists live broadcasts, optionally filtered by a search keyword, in a paged recycler view and
 * opens an item on click. initData injects searchKey through ARouter, creates and starts the
 * presenter, and builds one request object that every page reuses. loadFirstPage, loadMoreData and
 * onRefresh all go through loadData, which sends the current page. handleLiveNewsList wraps each
 * returned item as a news item of content type 7, hands the page to the adapter and advances page.
 */
package com.solmelio.gansu.news.live;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.LiveItemBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.news.LiveFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveFragmentWrapper;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/liveFragment")
public class LiveFragment extends BaseRecyclerViewFragment implements LiveFragmentWrapper.View {
    private LiveFragmentWrapper.Presenter presenter;
    @Autowired
    String searchKey;

    private RequestLiveListParams requestParams;
    private List<NewsItemBean> newsList;
    @Override
    protected void loadFirstPage() {
        loadData();
    }

    @Override
    protected void loadMoreData() {
        loadData();
    }

    @Override
    public void itemClick(int position, Object item) {
        NewsItemBean newsItemBean = (NewsItemBean) item;
        AppRouter.openNewsItemDefault(newsItemBean);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected void loadData() {
        //直播，搜索直播
        requestParams.setPageNum(page);
        requestParams.setPageSize(pageSize);
        // A blank key or the literal text "null" is not sent as a keyword; a keyword set earlier
        // stays on the reused request object.
        if (!TextUtils.isEmpty(searchKey) && !searchKey.equals("null")) {
            requestParams.setKeyword(searchKey);
        }
        presenter.requestLiveNewsList(requestParams);
    }

    @Override
    public void setPresenter(LiveFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes invisible, all video players are released unless the floating
        // window is showing, in which case playback is left alone.
        if (!getUserVisibleHint()) {
            if (!FloatWindowManager.isShowing()) {
                MediaPlayerManager.releaseAllVideos();
            }
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void handleLiveNewsList(NewsLiveListResult liveList) {
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<LiveItemBean> list = liveList.getList();
        // An empty later page with items already shown only returns and leaves the list as it is;
        // otherwise the list is emptied and the empty state is chosen by whether a search key is
        // set.
        if (list == null || list.isEmpty()) {
            //判断是否有加载的数据
            if (page != 1 && adapter.getDataList().size() != 0)
                return;
            newsList.clear();
            adapter.setData(true, newsList);
            if (TextUtils.isEmpty(searchKey)) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                //没搜索到结果
                emptyLayout.setErrorType(7);
            }
            return;
        }
        newsList.clear();
        for (LiveItemBean liveItemBean : list) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setLiveBean(liveItemBean.getData());
            newsItemBean.setContentType(7);
            newsItemBean.setId(liveItemBean.getId());
            newsList.add(newsItemBean);
        }
        // Passes page == 1 as the flag, which is true only for the first page; no-more is set once
        // page reaches the reported page count, for example page 3 of 3 pages, and page then moves
        // to 4.
        adapter.setData(page == 1, newsList);
        recyclerView.setNoMore(page >= liveList.getPages());
        page++;
    }

    @Override
    protected void initData() {
        super.initData();
        // ARouter injection fills searchKey from the arguments bundle after the base
        // initialization.
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        newsList = new ArrayList<>();
        // The presenter is created and started only once, even if initData runs again.
        if (presenter == null) {
            presenter = new LiveFragmentPresenter(context, this);
            presenter.start();
        }
        requestParams = new RequestLiveListParams();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }



    @Override
    protected BaseListAdapter createAdapter() {
        return new NewsItemAdapter(context);
    }

}
