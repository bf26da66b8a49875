/*
 * Loads one channel's guide in a single request with paging off, and marks each row as live,
 * playback or coming relative to the index of the last programme that has started. handleEPG fills
 * the list, recomputes livePosition from the device clock and sets selectedPosition once; bindItem
 * reads both fields, so they must be set before notifyDataSetChanged. Taps on rows up to the live
 * one update the selection and post a ChangeProgramEvent on the default EventBus, while later rows
 * only show a toast. The channel id travels in the arguments Bundle that newInstance sets.
 */
package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.events.ChangeProgramEvent;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.presenter.rtf.RftProgramPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftProgramWrapper;
import com.solmelio.gansu.rft.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 节目单：the channel's guide in time order. The last programme that has started is the live one; a tap
 * on it goes back to the live stream, a tap on an earlier one plays it back, later ones are only shown.
 */
public class EPGFragment extends BaseRecyclerViewFragment<EPGBean, BaseViewHolder> implements RftProgramWrapper.View {
    private RftProgramPresenter presenter;
    /** Index of the live programme, -1 when none has started. */
    private int livePosition = -1;
    /**
     * The highlighted row. It keeps a tapped choice across refreshes, because handleEPG only fills
     * it while it is still -1.
     */
    private int selectedPosition = -1;

    public static EPGFragment newInstance(String channelId) {
        EPGFragment fragment = new EPGFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BaseListAdapter<EPGBean, BaseViewHolder>(getContext()) {
            @Override
            public void bindItem(BaseViewHolder holder, int position, EPGBean item) {
                String time = item.getCreatetime();
                // Shows HH:mm (characters 11 to 15) when the time is at least 16 characters long,
                // as in 'yyyy-MM-dd HH:mm:ss'. Shorter or null values are shown as they are.
                holder.getTextView(R.id.tv_epg_time).setText(time != null && time.length() >= 16 ? time.substring(11, 16) : time);
                holder.getTextView(R.id.tv_epg_title).setText(item.getTitle());
                // Rows before the live index read as playback and rows after it as coming; with
                // livePosition at -1, every row counts as coming.
                holder.getTextView(R.id.tv_epg_state).setText(position == livePosition ? R.string.rft_epg_live
                        : position < livePosition ? R.string.rft_epg_playback : R.string.rft_epg_coming);
                holder.getItemView().setSelected(position == selectedPosition);
            }

            @Override
            public int getLayoutRes(int viewType) {
                return R.layout.item_rft_epg;
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }
        };
    }

    @Override
    protected void loadFirstPage() {
        if (presenter == null) {
            presenter = new RftProgramPresenter(context, this);
        }
        recyclerView.setLoadMoreEnabled(false);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        EPGParams params = new EPGParams();
        params.setChannelId(getArguments().getString("channelId"));
        presenter.requestEPG(params);
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void handleEPG(EPGResult result) {
        recyclerView.refreshComplete(pageSize);
        adapter.setData(true, result.getList());
        // Start times are compared with now as strings, which follows time order only when
        // createtime uses this same zero-padded pattern.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        livePosition = -1;
        // The loop does not stop at the first match, so it keeps the last started row: with starts
        // at 08:00, 09:00 and 10:00 and now at 09:30, it ends at 1.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String start = adapter.getDataList().get(i).getCreatetime();
            if (!TextUtils.isEmpty(start) && start.compareTo(now) <= 0) {
                livePosition = i;
            }
        }
        if (selectedPosition < 0) {
            selectedPosition = livePosition;
        }
        adapter.notifyDataSetChanged();
        // handleError uses the same 4 when rows exist but 1 for an empty list, so an empty guide
        // (9) and a failed load set different states.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
    }

    @Override
    public void itemClick(int position, EPGBean item) {
        // This check also blocks every row while livePosition is -1. A tapped live row posts with
        // the live flag true, and earlier rows post with false.
        if (position > livePosition) {
            ToastUtils2.show(getString(R.string.rft_epg_not_started));
            return;
        }
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChangeProgramEvent(item, position == livePosition));
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 1);
    }

    @Override
    public void setPresenter(RftProgramWrapper.Presenter presenter) {
        this.presenter = (RftProgramPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
