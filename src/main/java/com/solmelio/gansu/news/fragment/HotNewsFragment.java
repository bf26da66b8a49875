/*
 * Shows a hot-content list for one card whose id comes from the fragment arguments. initData
 * creates the presenter, turns off pull refresh and load more, and requests the list. The
 * presenter answers through handleHot24Response or handleError, and tapping the empty layout
 * retries. The paging hooks are empty, and of the NewsFragmentWrapper callbacks only the hot-list
 * and error ones act. Tapping a row converts it to a NewsItemBean and opens the news detail.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.news.adapter.HotNewsAdapter;

@Route(path = "/news/HotNewsFragment")
public class HotNewsFragment extends BaseRecyclerViewFragment implements NewsFragmentWrapper.View {

    /**
     * Created in initData only when arguments exist, then stopped and cleared in onDestroy;
     * setPresenter does not set it.
     */
    private NewsFragmentPresenter presenter;
    /**
     * Read from the "id" argument; it fills both the card id and the JSON path of each request.
     */
    private String cardId;

    /**
     * The paging hooks do nothing; the single load starts from initData.
     */
    @Override
    protected void loadFirstPage() {
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments no presenter is made and no request is sent; only the no-data state is
        // shown.
        if (getArguments() == null) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }

        cardId = getArguments().getString("id");

        presenter = new NewsFragmentPresenter(requireActivity(), this);
        presenter.start();

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the layout shows loading again and repeats the same request.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadHot24List();
        });
        // The list is loaded once as a whole, so refresh and load-more gestures are turned off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        loadHot24List();
    }

    /**
     * Content types 1 and 11 open without a URL. For every other type, pubUrl becomes the item URL
     * and, when an article bean exists, its related news URL. The audio bean carries fromType 1.
     */
    @Override
    public void itemClick(int position, Object dataBean) {
        Hot24Response bean = (Hot24Response) dataBean;
        NewsItemBean itemBean = new NewsItemBean(bean.getObjectId(), bean.getContentType());
        itemBean.setTitle(bean.getObjectName());
        itemBean.setListpattern(bean.getmListPattern());
        if (bean.getContentType() != 1 && bean.getContentType() != 11) {
            itemBean.setUrl(bean.getPubUrl());
            if (itemBean.getArticleBean() != null) {
                itemBean.getArticleBean().setRelNewsUrl(bean.getPubUrl());
            }
        }
        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(1);
        AppRouter.openNewsDetail(itemBean, audioBean, false, false);
    }

    @Override
    public void onDestroy() {
        // The presenter is released here in onDestroy, not with the view, so it lasts as long as
        // the fragment.
        if (presenter != null) {
            presenter.stop();
        }
        presenter = null;
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Every error shows the network error state; the message itself is not displayed.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * This callback and the other empty ones do nothing; loadHot24List is the only request this
     * fragment sends.
     */
    @Override
    public void handleNewsListResult(NewsContentResult bean) {
    }

    @Override
    public void handleRecommendInfoList(NewsContentResult bean, GetRecommendInfoParams params) {
    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse bean) {
    }

    @Override
    public void handleInstituteList(MyInstituteResponse bean) {
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult bean) {
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult bean) {
    }

    @Override
    public void handleStyleCardResult(NewsContentResult bean) {
    }

    @Override
    public void handleStyleCardContents(NewsContentResult bean) {
    }

    /**
     * Passes one state code when the list is empty and another when it has items, then replaces
     * the adapter data.
     */
    @Override
    public void handleHot24Response(Hot24ListBean bean, Hot24Params params) {
        emptyLayout.setErrorType(bean.getList().size() == 0 ? 9 : 4);
        adapter.setData(true, bean.getList());
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse bean) {
    }

    /**
     * Ignored, because the presenter is created directly in initData.
     */
    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult bean) {
    }

    @Override
    public void handleBannerResult(NewsContentResult bean) {
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse bean) {
    }

    @Override
    protected BaseListAdapter createAdapter() {
        BaseListAdapter adapter = new HotNewsAdapter(requireActivity());
        adapter.setUpdateOnClick(false);
        return adapter;
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse bean, FollowMediaParams params) {
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse bean, FollowMediaParams params) {
    }

    @Override
    public void handleLocalNewsListResult(NewsContentResult bean) {
    }

    /**
     * cardId fills the %s in the path template; a missing id is formatted as the text "null".
     */
    private void loadHot24List() {
        Hot24Params params = new Hot24Params();
        params.setCardId(cardId);
        params.setJsonPath(String.format("https://content.example/json/styleCard/styleCardDetail/%s/hotContent.contentjson", cardId));
        presenter.requestHot24List(params);
    }
}
