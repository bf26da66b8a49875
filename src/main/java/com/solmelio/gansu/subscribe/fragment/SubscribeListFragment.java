/*
 * Shows a paged list of media items for one style card and lets the user follow or unfollow each
 * one. The keyword, type and styleCardId arrive as route arguments built by newInstance and read
 * in initData. Every load, whether first page, refresh, load-more or a new search, goes through
 * loadPage to the presenter's requestStyleCardMedia. The answer comes back in
 * handleStyleCardMediaResult, which moves the page counter and fills the adapter. A tap on a row's
 * subscribe button sends a follow or unfollow request, and its success callback flips the flag on
 * every row with that id.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaByKeywordLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter2;

@Route(path = "/subscribe/fragment/SubscribeListFragment")
public class SubscribeListFragment extends BaseRecyclerViewFragment implements
        SubscribeSearchKeywordWrapper.View, BaseListAdapter.ItemViewClickListener {
    private String keyword;
    private SubscribeSearchKeywordPresenter presenter;
    //1查询
    private int type;
    private String styleCardId;//栏目Id

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        // The cast means only a SubscribeSearchKeywordPresenter may be passed here, or a
        // ClassCastException is thrown.
        this.presenter = (SubscribeSearchKeywordPresenter) presenter;
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult pageResult) {

    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The loading layout is hidden for every failure. Only keyword-search failures go to the
        // base handler; follow and unfollow failures show a toast with the message and then the
        // code, for example "failed" and 500 give "failed500".
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (SearchMediaByKeywordLogic.class.getName().equals(requestLogic)) {
            super.handleError(errorCode, errorMsg);
        } else if (FollowMediaLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.show(errorMsg + errorCode);
        } else if (DelFollowMediaLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.show(errorMsg + errorCode);
        }
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The page counter only moves when a result arrives, so a failed load-more leaves it
        // unchanged and the next attempt asks for the same page.
        page = result.getPageNum();
        recyclerView.refreshComplete(result.getPageSize());
        recyclerView.removeItemDecoration(itemDecoration);
        // The list stops offering more once the returned page reaches the page count; for example,
        // page 3 of 3 turns load-more off.
        recyclerView.setNoMore(result.getPageNum() >= result.getPages());
        if (result.getList() != null) {
            // The first argument is true only when the returned page is page 1.
            adapter.setData(result.getPageNum() == 1, result.getList());
            updateErrorView();
        } else {
            updateErrorView();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            type = getArguments().getInt("type");
            styleCardId = getArguments().getString("styleCardId");
            // The adapter is only set up when it already exists; createAdapter makes it on first
            // use. The keyword is passed to it as its source id.
            if (adapter != null) {
                ((SubscribeMoreAdapter2) adapter).setSourceId(keyword);
                adapter.setViewClickListener(this);
            }
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        if (this.adapter == null) {
            adapter = new SubscribeMoreAdapter2(context, 0);
        }
        return adapter;
    }

    public static SubscribeListFragment newInstance(int i, String keyword, String styleCardId) {
        // ARouter builds this fragment with an arguments bundle. The keys "keyword", "type" and
        // "styleCardId" must match those read in initData.
        return (SubscribeListFragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeListFragment")
                .withString("keyword", keyword).withInt("type", i).withString("styleCardId", styleCardId).navigation();
    }

    @Override
    public void itemClick(int position, Object data) {
        // Tapping the row body opens the subscription page, but only for news items that carry a
        // SubscribeBean.
        if (data instanceof NewsItemBean) {
            NewsItemBean itemBean = (NewsItemBean) data;
            SubscribeBean subscribeBean = itemBean.getSubscribeBean();
            if (subscribeBean != null) {
                AppRouter.openSubscribe(subscribeBean);
            }
        }
    }


    @Override
    public void itemViewClick(BaseListAdapter adapter, View view, int position) {
        NewsItemBean itemBean = (NewsItemBean) adapter.getDataList().get(position);
        if (itemBean != null) {
            SubscribeBean subscribeBean = itemBean.getSubscribeBean();
            // Only the subscribe button reacts, and only if the row has a SubscribeBean. Users who
            // are not logged in are sent to login, and no request is made.
            if (subscribeBean != null && view.getId() == R.id.btn_subs) {
                if (UserManager.getInstance().hasUserId()) {
                    // The row's own id is the media id, the same id updateSubscribeState matches
                    // on. An isSubscribe of 1 means the row is followed now, so the tap asks to
                    // unfollow.
                    toggleSubscribe(itemBean.getId(), subscribeBean.getIsSubscribe() == 1);
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        }
    }

    /**
     * isSubs is the current state, so true sends an unfollow request and false sends a follow
     * request.
     */
    private void toggleSubscribe(String mediaId, boolean isSubs) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isSubs) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * Called only after the server confirms. It sets the flag to 1 or 0 on each row whose id
     * equals mediaId and redraws just those rows.
     */
    private void updateSubscribeState(String mediaId, boolean subscribe) {
        if (adapter.getDataList() == null || adapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean data = (NewsItemBean) adapter.getDataList().get(i);
            if (data != null) {
                SubscribeBean subscribeBean = data.getSubscribeBean();
                if (mediaId.equals(data.getId())) {
                    subscribeBean.setIsSubscribe(subscribe ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    @Override
    protected void loadFirstPage() {
        page = 1;
        loadPage(page);
    }

    @Override
    protected void loadMoreData() {
        // Asks for the page after the last one received; page itself only changes in
        // handleStyleCardMediaResult.
        loadPage(page + 1);
    }

    private void loadPage(int pageIndex) {
        // The presenter is made on the first load if none was given through setPresenter.
        if (presenter == null)
            presenter = new SubscribeSearchKeywordPresenter(context, this);
        SearchMediaParams params = new SearchMediaParams();
        params.setKeyword(keyword);
        params.setPageNum(pageIndex);
        // Each request asks for 15 items and sends both the keyword and the style card id.
        params.setPageSize(15);
        params.setStyleCardId(styleCardId);
        presenter.requestStyleCardMedia(params);
    }

    /**
     * Starts a new query: it resets to page 1 and shows the loading layout until the answer or the
     * error arrives.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        type = 1;
        page = 1;
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(page);
    }

    private void updateErrorView() {
        // When the list is empty, a search (type 1) gets one empty-state style and any other type
        // gets another.
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(type == 1 ? 7 : 9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
