/*
 * Lists a programme's episodes page by page and decides which one plays. After the first page it
 * highlights vodId, and when that id is absent or the host is the new radio/TV page, it posts a
 * ChangeVodProgramEvent for that episode or the first one. The host reports player state back
 * through setVideoListStatus and setListState, which flip the per-bean playing and select flags
 * that bindItem reads. reFresh switches programme, and setEmptyViewState lets the host hide the
 * empty state.
 */
package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.events.VodProgramBeanEvent;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.presenter.rtf.RftProgramPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftProgramWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 点播列表：the episodes of one programme. A tap (and the first page, when nothing plays yet) posts a
 * ChangeVodProgramEvent with the whole list, which the detail screen plays.
 */
public class RftProgramVodListFragment extends BaseRecyclerViewFragment<VodProgramBean, BaseViewHolder> implements RftProgramWrapper.View {
    private RftProgramPresenter presenter;
    private String programId;
    /** The episode playing: first the one given when the page opened (on the new radio/TV page, the one to start with), then the one last played. */
    private String vodId;
    private boolean fromNewRft;
    /**
     * The host's last choice for the empty state, re-applied after each list reply.
     */
    private boolean emptyViewShown = true;

    public static RftProgramVodListFragment newInstance(String programId, String vodId, int rtfType) {
        RftProgramVodListFragment fragment = new RftProgramVodListFragment();
        Bundle args = new Bundle();
        args.putString("programId", programId);
        args.putString("vodId", vodId);
        fragment.setArguments(args);
        fragment.programId = programId;
        fragment.vodId = vodId;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are null only when the fragment was created without newInstance, such as
        // after being recreated; in that case both ids come from the arguments.
        if (programId == null && getArguments() != null) {
            programId = getArguments().getString("programId");
            vodId = getArguments().getString("vodId");
        }
        super.onCreate(savedInstanceState);
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    /**
     * Whether the empty state may show over the list; the new radio/TV page hides it while its programme
     * strip is collapsed.
     */
    public void setEmptyViewState(boolean shown) {
        emptyViewShown = shown;
        // Only an empty list has an empty state to hide; when rows are present, the call just
        // records the choice.
        if (emptyLayout != null && adapter != null && adapter.getItemCount() == 0) {
            emptyLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Another programme: its episodes replace the list and the first of them is played. */
    public void reFresh(String programId, int rtfType) {
        this.programId = programId;
        // With vodId null, the next first page plays episode 0, unless an episode's id is also
        // null.
        vodId = null;
        if (recyclerView != null) {
            adapter.clearData();
            loadFirstPage();
        }
    }

    /** Marks the episode with this id as playing or stopped. */
    public void setVideoListStatus(String id, boolean playing) {
        if (adapter == null) {
            return;
        }
        for (VodProgramBean bean : adapter.getDataList()) {
            // Beans with a matching id get the flag and all others are cleared; passing playing as
            // false clears every bean.
            bean.setPlaying(playing && TextUtils.equals(bean.getId(), id));
        }
        adapter.notifyDataSetChanged();
    }

    /** The player moved to another episode (next / previous): it becomes the selected one. */
    public void setListState(VodProgramBeanEvent event) {
        if (adapter == null || event.getVodProgramBean() == null) {
            return;
        }
        // Storing the id keeps the highlight when the first page is loaded again.
        vodId = event.getVodProgramBean().getId();
        select(vodId);
    }

    private int select(String id) {
        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VodProgramBean bean = adapter.getDataList().get(i);
            bean.setSelect(TextUtils.equals(bean.getId(), id));
            // Ends with the last matching index, or -1 when no bean has the id.
            index = bean.isSelect() ? i : index;
        }
        adapter.notifyDataSetChanged();
        return index;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BaseListAdapter<VodProgramBean, BaseViewHolder>(getContext()) {
            @Override
            public void bindItem(BaseViewHolder holder, int position, VodProgramBean item) {
                holder.getTextView(R.id.tv_vod_title).setText(item.getTitle());
                holder.getTextView(R.id.tv_vod_time).setText(item.getCreatetime());
                holder.getTextView(R.id.tv_vod_title).setSelected(item.isSelect());
                holder.setVisibility(R.id.view_playing, item.isPlaying() ? View.VISIBLE : View.GONE);
            }

            @Override
            public int getLayoutRes(int viewType) {
                return R.layout.item_rft_vod;
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }
        };
    }

    private void requestPage(int pageNum) {
        if (presenter == null) {
            presenter = new RftProgramPresenter(context, this);
        }
        VodProgramListParams params = new VodProgramListParams();
        params.setProgramId(programId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestVodProgramList(params);
    }

    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerView.setNoMore(false);
        requestPage(1);
    }

    @Override
    protected void loadMoreData() {
        requestPage(page + 1);
    }

    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        requestPage(1);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        recyclerView.refreshComplete(pageSize);
        // A page number below 1 counts as page 1, which replaces the list instead of appending to
        // it.
        page = Math.max(1, result.getPageNum());
        adapter.setData(page == 1, result.getList());
        // Paging stops when the reply's page reaches its total, for example page 2 of 2.
        recyclerView.setNoMore(result.getPageNum() >= result.getPages());
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
        // Re-applied after setErrorType, so a host that hid the empty state keeps it hidden.
        setEmptyViewState(emptyViewShown);
        // Only the first page picks an episode, so loading more pages never changes playback.
        if (page == 1 && adapter.getItemCount() > 0) {
            int index = select(vodId);
            // For example, a vodId found at index 3 is only highlighted, unless fromNewRft is set,
            // in which case 3 is posted again. A vodId that is not found gives -1, and episode 0
            // is played.
            if (index < 0 || fromNewRft) {
                play(Math.max(index, 0));
            }
        }
    }

    private void play(int position) {
        vodId = adapter.getDataList().get(position).getId();
        select(vodId);
        // The list is copied so that later pages added to the adapter don't change what the
        // receiver holds.
        EventBus.getDefault().post(new ChangeVodProgramEvent(adapter.getDataList().get(position), new ArrayList<>(adapter.getDataList())));
    }

    @Override
    public void itemClick(int position, VodProgramBean item) {
        // A tap always posts a play event, even for the episode that is already playing.
        play(position);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        // Keeps the shown episodes after a failed load; 1 replaces 4 only when the list is empty.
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
