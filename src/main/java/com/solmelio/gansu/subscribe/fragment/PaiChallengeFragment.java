/*
 * Shows a paged list of challenges, fetched through PaiChallengePresenter. initData reads the
 * arguments, creates and starts the presenter, and requests the current page. Results come back
 * through handlePaiList. That method adopts the page number from the server, replaces or appends
 * the list, updates the no-more state and shows the empty layout when nothing loaded.
 * Pull-to-refresh resets to page 1, and load-more asks for page + 1. Tapping an item opens
 * ChallengeMoreVideoActivity and posts an AddCountEvent. The other view callbacks are left empty.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.subscribe.RequestChallengeListLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.subscribe.PaiChallengePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.PaiChallengeListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.ChallengeMoreVideoActivity;
import com.solmelio.gansu.subscribe.adapter.ChallengeAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/PaiChallengeFragment")
public class PaiChallengeFragment extends BaseRecyclerViewFragment implements PaiChallengeListWrapper.View, BaseListAdapter.ItemClickListener {


    private PaiChallengePresenter presenter;
    private int type;
    private String topicId;
    private String keyword;

    /**
     * Sets only "type", so topicId stays null and the request is sent with a null topic id.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new PaiChallengeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The id is stored under "id", and initData reads it back as topicId.
     */
    public static Fragment newInstance(int type,String id) {
        Fragment fragment = new PaiChallengeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // Falls back to "" when "searchKey" is absent, which is the case for both newInstance
            // factories. keyword was still null when createAdapter ran, so the next statement
            // gives the adapter the argument value.
            keyword = getArguments().getString("searchKey", "");
            ((ChallengeAdapter) adapter).setChallengeId(keyword);
            type = getArguments().getInt("type");
            topicId = getArguments().getString("id");
        }

        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Removes the base class's item decoration, so rows sit without it.
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new PaiChallengePresenter( context,this);
        presenter.start();
        // The first request uses the base class's current page value; loadFirstPage is empty, so
        // this call is the initial load.
        loadPage(page);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        ChallengeAdapter challengeAdapter = new ChallengeAdapter(requireActivity());
        challengeAdapter.setChallengeId(keyword);
        return challengeAdapter;
    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadMoreData() {
        // page changes only when a response arrives, so a second load-more sent before the first
        // returns asks for the same page again.
        loadPage(page + 1);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse response) {

    }

    @Override
    public void handlePaiDetailList(NewsContentResult newsContentResult) {

    }

    @Override
    public void handlePaiList(PaiChallengeListResponse response) {
        // The server's pageNum becomes the current page. For example, a load-more from page 2
        // requests 3, the response sets page to 3, and the list is appended because 3 is not 1.
        page = response.getPageNum();
        adapter.setData(page == 1, response.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Set again on every result; tapping the empty layout shows loading and restarts from page
        // 1.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                onRefresh();
            }
        });
        recyclerView.refreshComplete(pageSize, response.getPages());
        // Marks the end once the current page reaches the page count, for example page 3 of 3.
        recyclerView.setNoMore(page >= response.getPages());
        if (adapter.getItemCount() == 0) {
            // Runs after the data is applied, so the error type is set only when the list is truly
            // empty; it depends on whether a search keyword was given.
            emptyLayout.setErrorType(TextUtils.isEmpty(keyword) ? 9 : 7);
        }
    }

    @Override
    public void handleChallengeDetail(ChallengeDetailBean bean) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse mediaIdCreateResponse) {

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only failures from RequestChallengeListLogic are handled; it compares the class name
        // without regard to case and ignores errors from other requests.
        if (RequestChallengeListLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            recyclerView.refreshComplete(pageSize);
            // Existing rows stay visible after a failed load, and the empty layout is shown only
            // when nothing has been loaded.
            if (adapter.getDataList().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadPage(int page) {
        ChallengeListParams params = new ChallengeListParams();
        params.setPageNum(page);
        params.setTopicId(topicId);

        // An empty or null keyword leaves the parameter unset instead of sending an empty string.
        if (!TextUtils.isEmpty(keyword)) {
            params.setKeyword(keyword);
        }
        presenter.requestChallengeList(params);
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {

    }

    @Override
    public void handleRegistapplyMedia(CommonResponse commonResponse) {

    }

    @Override
    public void itemClick(int position, Object item) {
        ChallengeMoreVideoActivity.start(requireActivity(),(ChallengeBean) item);
        EventBus.getDefault().post(new AddCountEvent(((ChallengeBean) item).getId(), 16, 0));
    }

    @Override
    public void onDestroy() {
        // Clears any sticky ChallengeBean event so a later screen does not receive a stale one.
        EventBus.getDefault().removeStickyEvent(ChallengeBean.class);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // presenter is null if the view is destroyed before initData ran. Otherwise it is stopped
        // before the view goes away, so results do not reach a dead view.
        if (this.presenter != null) {
            this.presenter.stop();
        }

        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Resetting page first means the page-1 response replaces the list rather than appending
        // to it.
        page = 1;
        loadPage(1);
    }

    @Override
    public void setPresenter(PaiChallengeListWrapper.Presenter presenter) {
        // The cast throws if a presenter of another type is supplied.
        this.presenter = (PaiChallengePresenter) presenter;
    }
}
