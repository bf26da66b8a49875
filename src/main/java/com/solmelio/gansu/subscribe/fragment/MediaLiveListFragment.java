/*
 * Lists live content in a two-column grid and lets the media owner resume a suspended broadcast.
 * newInstance passes the arguments through an ARouter route, and initData reads them, along with
 * the ARouter-injected channelCode and searchKey, before building the list. requestLiveData picks
 * one of three queries from searchKey and mediaId; the presenter answers through handleLiveList,
 * handleMediaNewsList or handlePushUrl, and handleError tells the failed request apart by its
 * logic class name. Both list handlers share the page cursor and switch between the list and
 * emptyScrollView. A click either opens the item or, for the owner, opens a dialog whose confirm
 * button leads to handlePushUrl.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.MediaLiveAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestPushUrlLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchLiveTypeLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.model.response.user.CreateCastResponse;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaNewsListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

/**
 * @description 媒体Live列表
 */
@Route(path = "/subscribe/MediaLiveNewsListFragment")
public class MediaLiveListFragment extends BaseRecyclerViewFragment<NewsItemBean, BaseViewHolder> implements MediaNewsListWrapper.View {
    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them back.
     */
    private static final String ID_ARG_KEY = "MediaNewsListFragment_id";
    private static final String CONTENT_TYPE_ARG_KEY = "MediaNewsListFragment_contentType";
    private static final String IS_OWNER_ARG_KEY = "MediaNewsListFragment_isOwner";
    private static final String ADAPTER_TYPE_ARG_KEY = "MediaNewsListFragment_adapterType";
    private String mediaId;
    private String contentTypes;
    /**
     * getInt defaults to 0; only the value 1 lets itemClick offer the resume dialog.
     */
    private int isOwner;
    /**
     * Kept in a field so handlePushUrl and handleError can dismiss it once the push URL request
     * ends.
     */
    private CustomDialog pushDialog;
    private NestedScrollView emptyScrollView;
    /**
     * Filled by ARouter.inject in initData from the "mChannelCode" and "searchKey" arguments;
     * newInstance sets neither, so both stay null unless the caller adds them.
     */
    @Autowired
    String channelCode;
    @Autowired
    String searchKey;
    private MediaNewsListWrapper.Presenter presenter;
    private MediaServiceBean mediaServiceInfo;
    private String cachedKeyword;

    /**
     * Besides the grid, adapter wrapper and spinners, an item decoration is added, and a tap on
     * the empty scroll area shows the loading state and reloads from page 1.
     */
    private void initRecyclerView() {
        GridLayoutManager lm = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(lm);

        adapter = createAdapter();
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setOnLoadMoreListener(() -> loadMoreData());
        recyclerView.setOnRefreshListener(() -> this.onRefresh());
        emptyScrollView.setOnClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
    }

    /**
     * The branches run in this order: a non-empty searchKey runs a keyword live search, a missing
     * mediaId lists live content with no keyword, and otherwise the media's content of the given
     * types is requested for the current user.
     */
    private void requestLiveData() {
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            SearchLiveTypeParams params = new SearchLiveTypeParams();
            params.setKeyword(searchKey);
            params.setPageNum(page);
            params.setPageSize(pageSize);
            presenter.requestLiveList(params);

            ((MediaLiveAdapter) adapter).setSearchKey(searchKey);
        } else if (TextUtils.isEmpty(mediaId)) {
            SearchLiveTypeParams params = new SearchLiveTypeParams();
            params.setPageNum(page);
            params.setPageSize(pageSize);
            presenter.requestLiveList(params);
        } else {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = this.mediaId;
            params.isOwner = this.isOwner;
            params.contentTypes = contentTypes;
            params.pageNum = page;
            params.userId = UserManager.getInstance().getUserId();
            presenter.requestMediaNewsList(params);
        }
    }

    /**
     * Built through the ARouter route, so the arguments land in the bundle that initData reads;
     * the result of navigation is cast, which requires the route to resolve to this fragment.
     */
    public static MediaLiveListFragment newInstance(int isOwner, String mediaId, String contentType, int adapterType) {
        return (MediaLiveListFragment) ARouter.getInstance().build("/subscribe/MediaLiveNewsListFragment")
                .withString(ID_ARG_KEY, mediaId)
                .withString(CONTENT_TYPE_ARG_KEY, contentType)
                .withInt(IS_OWNER_ARG_KEY, isOwner)
                .withInt(ADAPTER_TYPE_ARG_KEY, adapterType)
                .navigation();
    }

    @Override
    protected void loadFirstPage() {
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
        requestLiveData();
    }

    @Override
    protected void loadMoreData() {
        requestLiveData();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only failures of the two list requests change the list; a failed push URL request closes
        // the dialog and shows the server message.
        if (TextUtils.equals(requestLogic, GetMediaNewsListByTypeLogic.class.getName())
                || TextUtils.equals(requestLogic, SearchLiveTypeLogic.class.getName())) {
            recyclerView.refreshComplete(pageSize);
            // Existing rows stay after a failed later page; the empty scroll area replaces the
            // list only when nothing is listed.
            if (adapter.getDataList().size() == 0) {
                emptyScrollView.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyScrollView.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(requestLogic, RequestPushUrlLogic.class.getName())) {
            if (pushDialog != null && pushDialog.isVisible()) {
                pushDialog.dismiss();
            }
            ToastUtils2.showText(errorMsg);
        }
    }

    @Override
    public void handleLiveList(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // Uses the page just loaded: loading page 2 of 2 gives 2 >= 2 and ends load-more.
        recyclerView.setNoMore(page >= result.getPages());
        // Page 1 replaces the data and later pages append; page then advances for the next
        // loadMoreData.
        adapter.setData(page == 1, result.getList());
        page++;
        // Visibility is decided from the adapter's total count, so an empty later page leaves the
        // earlier rows showing.
        if (adapter.getItemCount() == 0) {
            emptyScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMediaNewsList(NewsContentResult result) {
        // Same paging and visibility rules as handleLiveList, applied to the media's own content
        // list.
        emptyScrollView.setVisibility(View.GONE);
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(page >= result.getPages());
        List<NewsItemBean> list = result.getList();
        adapter.setData(page == 1, list);

        page++;
        if (adapter.getItemCount() == 0) {
            emptyScrollView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlePushUrl(RequestPushUrlParams requestPushUrlParams, GetPushUrlResult result) {
        // Any exception while reading the result or opening the push screen ends in a toast
        // instead of a crash.
        try {
            String pushUrl = result.getPushUrl();
            String id = requestPushUrlParams.getId();
            if (pushDialog != null && pushDialog.isVisible()) {
                pushDialog.dismiss();
            }
            // The push screen opens only when both the push URL and the id are non-empty;
            // otherwise the dialog just closes.
            if (!TextUtils.isEmpty(pushUrl) && !TextUtils.isEmpty(id)) {
                CreateCastResponse createCastResponse = new CreateCastResponse();
                createCastResponse.setPushUrl(pushUrl);
                createCastResponse.setId(id);
                Bundle bundle = new Bundle();
                bundle.putParcelable("cast_info", createCastResponse);
                AppRouter.openRouteWithBundle("/reporter/LivePushActivity", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showTextRes(R.string.live_error_resume);
        }
    }

    @Override
    protected void initData() {
        // Injection must come first because requestLiveData branches on the injected searchKey.
        ARouter.getInstance().inject(this);
        emptyScrollView = rootView.findViewById(R.id.nestedscrollview);
        mediaId = getArguments().getString(ID_ARG_KEY);
        contentTypes = getArguments().getString(CONTENT_TYPE_ARG_KEY);
        isOwner = getArguments().getInt(IS_OWNER_ARG_KEY, 0);

        // mediaId is read before initRecyclerView because createAdapter compares it with the
        // logged-in user's media id.
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestLiveData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        if (adapter == null) {
            // The owner flag is set once, when the adapter is created: true only when a user is
            // logged in and this mediaId equals that user's media id.
            adapter = new MediaLiveAdapter(context);
            ((MediaLiveAdapter) adapter).setOwner(UserManager.getInstance().hasUserId() && TextUtils.equals(mediaId, UserManager.getInstance().getMediaId()));
        }
        return adapter;
    }

    @Override
    public void itemClick(int position, NewsItemBean newsItemBean) {
        // This local mediaId holds the clicked item's id and shadows the field.
        int castState;
        String mediaId;
        try {
            // An item without a MediaBean makes these calls throw, and the click is then ignored.
            castState = newsItemBean.getMediaBean().getCastState();
            mediaId = newsItemBean.getMediaBean().getId();
        } catch (Exception e) {
            return;
        }
        // Cast states 3 and 4 open the resume dialog only in the owner's view; for example,
        // castState 3 with isOwner 0 opens the item normally.
        if ((castState == 3 || castState == 4) && isOwner == 1) {
            pushDialog = new CustomDialog.Builder(getContext())
                    .setView(R.layout.dialog_live_close)
                    .setText(R.id.tv_title, getResources().getString(R.string.live_dialog_suspend_title))
                    .setText(R.id.tv_content, getResources().getString(R.string.live_dialog_suspend_content))
                    .setClickListener(R.id.tv_cancel, v -> pushDialog.dismiss())
                    .setClickListener(R.id.tv_confirm, v -> {
                        // Confirming requests a push URL for the item's id; the dialog stays open
                        // until handlePushUrl or handleError dismisses it.
                        RequestPushUrlParams params = new RequestPushUrlParams();
                        params.setId(mediaId);
                        presenter.requestPushUrl(params);
                    })
                    .create();
            pushDialog.showDialog(getChildFragmentManager());
            return;
        } else {
            AppRouter.openNewsItemDefault(newsItemBean);
        }
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams moduleId) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams moduleId) {

    }
}
