/*
 * Puts a list of live notices as a header above the news list that NewsFragment builds, and lets
 * the user book a notice or cancel its booking. initRecyclerView creates and starts the live
 * presenter once, before the parent's own setup. loadFirstPage builds the header on its first
 * call, and both it and onRefresh request the notice list after the parent's own loading. Booking
 * results change the isAppointment flag of the matching notices in place. showNotices hides the
 * empty layout whenever notices exist, whether notice or news results arrived last.
 */
package com.solmelio.gansu.news.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.main.NewsLiveFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsLiveFragmentWrapper;
import com.solmelio.gansu.news.adapter.LiveNoticeAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

/**
 * 直播频道：频道新闻列表（NewsFragment）之上是直播预告，预告可预约。参数同 NewsFragment；没有频道时
 * （直播预告页）只列出预告。
 */
@Route(path = "/news/fragment/NewsLiveFragment")
public class NewsLiveFragment extends NewsFragment implements NewsLiveFragmentWrapper.View, LiveNoticeAdapter.NoticeClickListener {

    /**
     * Created once in initRecyclerView; every notice and booking request goes through it.
     */
    private NewsLiveFragmentPresenter livePresenter;
    /**
     * Null until the first loadFirstPage; handleLiveNoticeList, showNotices and setAppointment use
     * it with no null check.
     */
    private LiveNoticeAdapter noticeAdapter;

    @Override
    protected void initRecyclerView() {
        if (livePresenter == null) {
            // start() hands it to NewsFragment as the presenter of the channel's news too
            livePresenter = new NewsLiveFragmentPresenter(context, this);
            livePresenter.start();
        }
        super.initRecyclerView();
    }

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
        // The header list is built on the first load only; later calls just request the notices
        // again.
        if (noticeAdapter == null) {
            noticeAdapter = new LiveNoticeAdapter(context);
            noticeAdapter.setClickListener(this);
            RecyclerView notices = new RecyclerView(context);
            // Full width and wrapped height, as a row of the outer list, so every notice shows
            // inside the header.
            notices.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            notices.setLayoutManager(new LinearLayoutManager(context));
            notices.setAdapter(noticeAdapter);
            wrapperAdapter.addHeaderView(notices);
            // Without a channel there are no news pages to fetch, so load-more is turned off.
            recyclerView.setLoadMoreEnabled(channel != null);
        }
        livePresenter.requestLiveNoticeList(new LiveNoticeListParams());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        livePresenter.requestLiveNoticeList(new LiveNoticeListParams());
    }

    @Override
    public void handleLiveNoticeList(LiveNoticeListResponse response) {
        noticeAdapter.setData(true, response.getList());
        showNotices();
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        super.handleNewsListResult(result);
        // Runs after the parent's handling, so an empty state the parent shows for no news is
        // hidden again when notices exist.
        showNotices();
    }

    /** Notices are something to show, even where the channel has no news. */
    private void showNotices() {
        if (noticeAdapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /** The notice's booking button, for a signed-in user with a phone: books it, or cancels the booking. */
    @Override
    public void onNoticeClick(LiveNoticeResult notice) {
        DoAdvanceParams params = new DoAdvanceParams();
        params.setLiveId(notice.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        // Flag 1 means already booked, so the click cancels; any other value books.
        if (notice.getData().getIsAppointment() == 1) {
            livePresenter.requestCancelAdvance(params);
        } else {
            livePresenter.requestDoAdvance(params);
        }
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
        setAppointment(result.getId(), 1);
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {
        setAppointment(result.getId(), 0);
    }

    /**
     * Sets the flag on every notice whose id equals the result's id, then redraws the whole list,
     * because the changed rows' positions are not tracked.
     */
    private void setAppointment(String liveId, int isAppointment) {
        for (LiveNoticeResult notice : noticeAdapter.getDataList()) {
            if (notice.getId().equals(liveId)) {
                notice.getData().setIsAppointment(isAppointment);
            }
        }
        noticeAdapter.notifyDataSetChanged();
    }
}
