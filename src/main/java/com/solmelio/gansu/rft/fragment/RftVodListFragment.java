/*
 * Pages a channel's programme list into the list. newInstance stores the channel id and the RTF
 * type as arguments. Each load or refresh asks the presenter for one page, and
 * handleVodProgramList fills the adapter and sets the empty state and the end-of-list flag. A tap
 * on a row either posts an event to return to the live stream or opens a detail screen chosen by
 * the RTF type.
 */
package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.events.ChangeProgramEvent;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.activity.RftVodDetailActivity;
import com.solmelio.gansu.rft.adapter.ProgramVodAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 点播：the programmes of a live channel. The one on air goes back to the live stream; the others open
 * their on-demand page (radio programmes their radio page).
 */
public class RftVodListFragment extends BaseRecyclerViewFragment<ProgramBean, BaseViewHolder> implements ProgramVodDetailWrapper.View {
    private ProgramVodDetailPresenter presenter;

    /**
     * The "channelId" and "RTFType" keys written here are read back in requestPage and itemClick,
     * so they must stay in step.
     */
    public static RftVodListFragment newInstance(String channelId, int rtfType) {
        RftVodListFragment fragment = new RftVodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putInt("RTFType", rtfType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ProgramVodAdapter(getContext());
    }

    /**
     * The presenter is made on the first request unless setPresenter has already supplied one.
     * Every page uses the channel id from the arguments and the base class's page size.
     */
    private void requestPage(int pageNum) {
        if (presenter == null) {
            presenter = new ProgramVodDetailPresenter(context, this);
        }
        ProgramListParams params = new ProgramListParams();
        params.setChannelId(getArguments().getString("channelId"));
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestVodProgramList(params);
    }

    @Override
    protected void loadFirstPage() {
        // Only the first load shows the loading state; a pull-to-refresh keeps the current rows on
        // screen.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(1);
    }

    @Override
    protected void loadMoreData() {
        requestPage(page + 1);
    }

    @Override
    public void onRefresh() {
        // Clears the end-of-list flag so that loading more works again after an earlier page had
        // reached the end.
        recyclerView.setNoMore(false);
        requestPage(1);
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
        recyclerView.refreshComplete(pageSize);
        // The page comes from the response and is never below 1, so a reply for page 0 still
        // replaces the rows instead of appending. loadMoreData then asks for page + 1.
        page = Math.max(1, result.getPageNum());
        adapter.setData(page == 1, result.getList());
        // The empty layout's state depends only on whether any rows remain after the merge.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
        // For example, a reply for page 3 of 3 marks the end of the list.
        recyclerView.setNoMore(result.getPageNum() >= result.getPages());
    }

    @Override
    public void itemClick(int position, ProgramBean item) {
        int rtfType = getArguments().getInt("RTFType");
        // A programme on air (isLiving 1) posts a ChangeProgramEvent instead of opening a page.
        // Otherwise RTF type 2 opens the radio page, and every other type opens the on-demand
        // detail with the programme's fields.
        if (item.getIsLiving() == 1) {
            EventBus.getDefault().post(new ChangeProgramEvent(null, true));
        } else if (rtfType == 2) {
            RadioProgramActivity.startAction(getContext(), item);
        } else {
            RftVodDetailActivity.startAction(getContext(), item.getChannelId(), item.getId(), rtfType, item.getProgramName(), item.getCover(), item.getShareUrl());
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The refresh indicator is ended on failure too. Rows already shown stay, and only an
        // empty list switches to the error state.
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 1);
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        this.presenter = (ProgramVodDetailPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        // Stops the presenter before the fragment goes, if a request ever created it.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
