/*
 * Lists media accounts, found either by keyword search or by group code, and lets the user follow
 * or unfollow them. The search key and code come from route arguments and are injected when the
 * view is created. The list, pull-to-refresh and load-more are set up in code, and every load goes
 * through loadPage. Follow and unfollow requests come from the subscribe button or from a
 * SubscribeEvent on EventBus, and the success callbacks update the matching rows. EventBus
 * registration and the presenter's lifetime begin in onCreateView and end in onDestroy.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaByKeywordLogic;
import com.solmelio.gansu.dao.model.events.SubscribeEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/fragment/SubscribeMediaFragment")
public class SubscribeMediaFragment extends BaseFragment implements SubscribeSearchKeywordWrapper.View, BaseListAdapter.ItemClickListener {
    @BindView(R.id.news_recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    private LRecyclerViewAdapter wrapperAdapter;
    private SubscribeMoreAdapter adapter;
    private SubscribeSearchKeywordPresenter presenter;
    private List<SubscribeBean> mediaList;
    @Autowired
    String searchKey;
    @Autowired
    String code;

    /**
     * Set from each SubscribeEvent with target 2.
     */
    private int position;//已经订阅的列表点击按钮下标

    /**
     * Left empty: loadPage makes its own presenter.
     */
    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        view.findViewById(R.id.ll).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_common_bg));
        ButterKnife.bind(this, view);
        // Injection must come before setupViews, because setupViews starts the first load, which
        // reads searchKey and code.
        ARouter.getInstance().inject(this);

        // onCreateView can run again for the same fragment. The check prevents a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupViews();
        return view;
    }


    private void setupViews() {
        // Tapping the empty or error layout shows loading and reloads from page 1.
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            page = 1;
            loadPage(page);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list adapter is wrapped in an LRecyclerViewAdapter, which is what the LRecyclerView
        // is given.
        adapter = new SubscribeMoreAdapter(getContext(), 2);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        adapter.setItemClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received; page only changes when a result
                // arrives.
                loadPage(page + 1);
            }
        });
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            loadPage(1);
        });
        // The lambda's parameters hide the fields of the same names, so the item is read through
        // this.adapter.
        adapter.setViewClickListener((adapter,view,position)->{
            SubscribeBean item = this.adapter.getItem(position);
            if (view.getId() == R.id.btn_subs) {
                if (UserManager.getInstance().hasUserId()) {
                    toggleSubscribe(item.getId(), item.getIsSubscribe() == 1);
                    // The report is made before the request finishes and gives the new state. An
                    // isSubscribe of 0 sends a follow request and reports true.
                    StatisticsUtils.reportSubscribe(item.getIsSubscribe() !=1,1,item.getId());
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        });
        page = 1;
        loadPage(page);
    }

    /**
     * The presenter is created and started only once. Without a code, the keyword search sends the
     * page number and pageSize. With a code, results come 20 per page, and pageSize is set to match.
     */
    private void loadPage(int pageIndex) {
        if (presenter == null) {
            presenter = new SubscribeSearchKeywordPresenter(getContext(), this);
            presenter.start();
        }
        if (TextUtils.isEmpty(code)) {
            SearchMediaParams params = new SearchMediaParams();
            params.setKeyword(searchKey);
            params.setPageNum(pageIndex);
            params.setPageSize(pageSize);
            presenter.searchMediaByKeyword(params);
        } else {
            MediaItemListParams mediaItemListParams = new MediaItemListParams();
            mediaItemListParams.setCode(code);
            mediaItemListParams.setKeyword(searchKey);
            // pageSize is changed before the result arrives, so it is 20 when handleMediaList and
            // handleError pass it to refreshComplete.
            pageSize = 20;
            mediaItemListParams.setPageSize(20);
            mediaItemListParams.setPageNum(pageIndex);
            presenter.searchMediaByCode(mediaItemListParams);
        }
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The returned page number becomes the page counter. Load-more turns off once it reaches
        // the page count, for example 2 of 2.
        recyclerView.refreshComplete(pageSize);
        mediaList = result.getList();
        page = result.getPageNum();
        recyclerView.setNoMore(result.getPages() <= result.getPageNum());

        // The first argument is true only when the returned page is page 1. An empty list
        // afterwards shows empty layout 7.
        adapter.setData(page == 1, result.getList());
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(7);
        }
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
        recyclerView.refreshComplete(pageSize);
        if (TextUtils.equals(requestLogic, SearchMediaByKeywordLogic.class.getName()) || TextUtils.equals(requestLogic, RequestGroupMediaListByCodeLogic.class.getName())) {
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                ToastUtils2.show(errorMsg);
            }
        }
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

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
     * equals mediaId and redraws it.
     */
    private void updateSubscribeState(String mediaId, boolean subscribe) {
        if (adapter.getDataList() == null || adapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            SubscribeBean data = (SubscribeBean) adapter.getDataList().get(i);
            if (mediaId.equals(data.getId())) {
                data.setIsSubscribe(subscribe ? 1 : 0);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Runs on the main thread. Only events with target 2 are handled. Here isSubs gives the wanted
     * state: true sends a follow request and false an unfollow request. The numeric item id is
     * turned into a string for the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(SubscribeEvent event) {
        if (event.getTarget() == 2) {
            position = event.getPosition();
            FollowMediaParams followMediaLogicParams = new FollowMediaParams();
            followMediaLogicParams.setMediaId(String.valueOf(event.getItemId()));
            if (event.isSubs()) {
                presenter.requestAddSubscribe(followMediaLogicParams);
            } else {
                presenter.requestDelSubscribe(followMediaLogicParams);
            }
        }
    }

    @Override
    public void itemClick(int position, Object data) {
        // The bean opened is taken from the adapter's list at the tapped position; the data
        // argument is not used.
        AppRouter.openSubscribe((SubscribeBean) adapter.getDataList().get(position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreateView, and stop pairs with the start call
        // made on the first loadPage.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback is released whenever the fragment becomes hidden.
        if (!isVisibleToUser) {
            MediaPlayerManager.release();
        }
    }
}
