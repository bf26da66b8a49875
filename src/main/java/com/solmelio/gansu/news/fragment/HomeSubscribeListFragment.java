/*
 * Loads a news feed built from the user's subscribed channels and followed media into the list and
 * empty layout inherited from NewsFragment. loadFirstPage and onRefresh restart from page 0, and
 * loadMoreData moves page forward. Each of them goes through loadSubscribeList, which reads the
 * current subscription ids from SubscribeCache and asks the presenter. reloadType records which of
 * the three started the request, so handleError can undo a failed page step.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtil;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.model.events.ChannelMediaEvent;
import com.solmelio.gansu.dao.model.params.news.HomeSubscribeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.news.NewsHomeSubscribePresenter;
import com.solmelio.gansu.dao.wrapper.news.HomeSubscribeWrapper;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/fragment/HomeSubscribeListFragment")
public class HomeSubscribeListFragment extends NewsFragment implements HomeSubscribeWrapper.View {

    private NewsHomeSubscribePresenter subscribePresenter;
    /**
     * 1 for the first load, 2 for a pull refresh, 3 for load more. It is sent with each request,
     * and 3 makes handleError step page back.
     */
    private int reloadType = 1;

    @Override
    public void onDestroyView() {
        // The presenter is stopped with the view but kept, so a later loadFirstPage reuses it.
        if (subscribePresenter != null) {
            subscribePresenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    protected void loadFirstPage() {
        // Created only once. loadMoreData and onRefresh both call into it, so they rely on this
        // having run first.
        if (subscribePresenter == null) {
            subscribePresenter = new NewsHomeSubscribePresenter(requireContext(), this);
        }
        ((NewsItemAdapter) adapter).setShowHeader(true);
        initRecyclerView();
        emptyLayout.setOnLayoutClickListener(v -> onRefresh());
        reloadType = 1;
        reloadFromFirstPage();
    }

    @Override
    protected void loadMoreData() {
        reloadType = 3;
        page++;
        loadSubscribeList();
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Undoes the increment from loadMoreData so the same page is asked for next time. First
        // loads and refreshes already set page to 0, so it is left alone for them.
        if (reloadType == 3) {
            page--;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void handleSubscribeListResult(NewsContentResult bean) {
        // A page shorter than pageSize ends paging. For example, if pageSize were 10 and 7 items
        // came back, setNoMore(true) stops further loads.
        recyclerView.refreshComplete(pageSize);
        if (bean.getList() != null) {
            if (page == 0 && bean.getList().size() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            adapter.setData(page == 0, bean.getList());
            recyclerView.setNoMore(pageSize != bean.getList().size());
        } else {
            // A null list reports no data even for a later page.
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void onRefresh() {
        boolean isSubscribeUpdated = SubscribeCache.getInstance().isSubscribeUpdated();
        boolean isMediaSubscribed = SubscribeCache.getInstance().getMediaResult().getList() != null && SubscribeCache.getInstance().getMediaResult().getList().size() > 0;
        // Nothing subscribed yet: let the host switch to the channel/media selection
        if (!isMediaSubscribed && !isSubscribeUpdated) {
            EventBus.getDefault().post(new ChannelMediaEvent());
            return;
        }
        reloadType = 2;
        reloadFromFirstPage();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void reloadFromFirstPage() {
        page = 0;
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadSubscribeList();
    }

    /**
     * Subscription ids are read from SubscribeCache on every call, so a reload picks up follow
     * changes made since the last request.
     */
    private void loadSubscribeList() {
        HomeSubscribeParams params = new HomeSubscribeParams();
        params.setPageNumber(page);
        params.setReloadType(reloadType);
        params.setChannelIds(SubscribeCache.getInstance().getChannelIds());
        params.setMediaIds(SubscribeCache.getInstance().getFollowedIds());
        subscribePresenter.requestSubscribeList(params);
    }
}
