/*
 * Shows keyword search results for paipai items in a two-column staggered grid and keeps them in
 * step with changes made elsewhere in the app. A search starts in doSearch, which stores the
 * keyword and media id and calls onRefresh. requestPaiList then sends the current page to the
 * presenter, which answers through handlePaiList or handleError. The inherited pageNum is shared
 * by paging, delete events and the video list launch, and it advances only when a page brings
 * items. EventBus handlers patch matching rows in place for collect, praise and publish changes,
 * and reload the list on refresh events; onViewCreated must run first, since it finds the views
 * and initEvent builds the presenter and adapter every other method uses.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.PaiCollectEvent;
import com.solmelio.gansu.dao.model.events.PaiDeleteEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.PaiRefreshEvent;
import com.solmelio.gansu.dao.model.events.PublishSuccessEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.UnPublicPaiPaiEvent;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.alrecord.PaiListPresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.adapter.PaiNewsAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/fragment/PaiSearchFragment")
public class NewPaipaiSearchFragment extends BasePresenterFragment<PaiListPresenter> implements PaiNewsAdapter.NewsItemClickListener, PaiNewsAdapter.NewsItemViewClickListener,
        PaiListWrapper.View {

    /**
     * Floating entrance image. It starts hidden and is shown by the scroll listener only while the
     * list is idle and no keyword is set.
     */
    private ImageView entranceView;
    private EmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private PaiNewsAdapter adapter;
    private PaiListWrapper.Presenter paiListPresenter;
    /**
     * Current search text. Empty means no search is active, which makes empty-layout taps do
     * nothing and lets the entrance image show.
     */
    private String keyword;
    /**
     * Media id sent with every page request and passed on to the video list screen.
     */
    private String mediaId;
    /**
     * Total item count reported by the last page response. Load more stays enabled while the list
     * holds fewer items than this.
     */
    private int total = 0;

    /**
     * Adapter position where the latest page's rows were inserted, used for the range insert
     * notification.
     */
    int insertStart = 0;

    /**
     * Gap in pixels used by itemDecoration. Each column gets the full gap on its outer edge and
     * half of it on its inner edge.
     */
    int spacing = 4;
    // spacing around the two staggered columns
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Span index is 0 for the left column and 1 for the right. With spacing 4, a left item
            // gets left 4 and right 2, and a right item gets left 2 and right 4, so the middle gap
            // adds up to 4, the same as the outer margins.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int position = lp.getSpanIndex();
            outRect.top = spacing;
            if (position == 0) {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else {
                outRect.right = spacing;
                outRect.left = spacing / 2;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pai_list_new;
    }

    private void requestPaiList() {
        // Asks for the page held in pageNum with the current media id and keyword. Refresh sets
        // pageNum to 1 first, while load more relies on handlePaiList having advanced it.
        GetMyPaipaiParams params = new GetMyPaipaiParams();
        params.setPageNum(pageNum);
        params.setMediaId(mediaId);
        params.setKeyword(keyword);
        paiListPresenter.requestMyPaiList(params);
    }

    /**
     * Shows either the empty layout or the list, never both: a VISIBLE empty layout hides the
     * recycler, and any other value shows it. The error type and message are set before the
     * visibility changes.
     */
    private void showState(int visibility, int errorType, String msg) {
        emptyLayout.setErrorTypeWithMsg(errorType, msg);
        emptyLayout.setVisibility(visibility);
        recyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void initEvent() {
        // The presenter is created here, and setPresenter ignores its argument, so
        // paiListPresenter is the only route for requests.
        paiListPresenter = new PaiListPresenter(getContext(), this);
        paiListPresenter.start();
        // Until a search runs, the empty layout stays up with error type 18 and an empty message.
        showState(View.VISIBLE, 18, "");
        initRecyclerView();

        // A tap with no keyword does nothing. During a search it switches to error type 2 and
        // reloads from page 1.
        emptyLayout.setOnClickListener(v -> {
            // retry only when a keyword has been searched
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            showState(View.VISIBLE, 2, "");
            onRefresh();
        });

        // Must come after initRecyclerView, which is where the adapter is created.
        adapter.setItemClickListener(this);
    }

    private void onRefresh() {
        // Page 1 makes handlePaiList clear the old rows before it adds the response.
        pageNum = 1;
        requestPaiList();
    }

    private void initRecyclerView() {
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps, and the item animator is removed so the in-place
        // notifyItemChanged calls do not animate.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state other than idle, or an active keyword, hides the entrance
                // image.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && TextUtils.isEmpty(keyword)) {
                    entranceView.setVisibility(View.VISIBLE);
                } else {
                    entranceView.setVisibility(View.GONE);
                }
            }
        });
        adapter = new PaiNewsAdapter(new ArrayList<>());
        adapter.setItemViewClickListener(this);
        // The same type 209 is sent as "type" to the video list screen in itemClick.
        adapter.setType(209);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Load more requests the page already stored in pageNum, which handlePaiList
                // advanced after the previous non-empty page.
                requestPaiList();
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                NewPaipaiSearchFragment.this.onRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiCollect(PaiCollectEvent event) {
        // Sets the collect flag on every row whose media bean id matches the event id, and redraws
        // only those rows. Rows without a media bean are skipped.
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean item = adapter.getDataList().get(i);
                if (item.getMediaBean() != null && TextUtils.equals(event.getId(), item.getMediaBean().getId())) {
                    item.getMediaBean().setIsCollect(event.getState());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiDelete(PaiDeleteEvent event) {
        // When the event carries a list, the whole adapter content and pageNum are replaced from
        // the event. Otherwise each row whose id equals the event id is removed.
        List<NewsItemBean> list = event.getList();
        if (list != null) {
            pageNum = event.getPageNo();
            adapter.updateList(true, event.getList());
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (TextUtils.equals(adapter.getDataList().get(i).getId(), event.getId())) {
                    adapter.removeItem(i);
                    // Steps back so the row that shifted into slot i after the removal is also
                    // checked.
                    i--;
                }
            }
        }
        // After either branch, the empty layout shows if no rows are left. It uses error type 9
        // when no keyword is set and 7 during a search.
        showState(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE, TextUtils.isEmpty(keyword) ? 9 : 7, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        // Uses the same matching as handlePaiCollect, copying both the praise flag and the praise
        // count.
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean item = adapter.getDataList().get(i);
                if (item.getMediaBean() != null && TextUtils.equals(event.getId(), item.getMediaBean().getId())) {
                    item.getMediaBean().setIsPraise(event.getIsPraise());
                    item.getMediaBean().setPraiseCount(event.getPraiseCount());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only failures of the two list requests end the refresh and load-more animations, and
        // only then is error type 3 with the server message shown, when the list is empty. A toast
        // is shown for every error.
        if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), requestLogic)
                || TextUtils.equals(ObtainAllPaiLogic.class.getName(), requestLogic)) {

            showState(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE, 3, errorMsg);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        }
        ToastUtils2.showToast(errorMsg);

    }

    @Override
    public void handlePaiList(NewsContentResult data) {
        // Example: total is 25 and page 1 returns 10 items. The list is cleared, 10 rows are
        // inserted at 0, load more stays on because 25 > 10, and pageNum becomes 2.
        total = data.getTotal();
        if (pageNum == 1) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
        if (data.getList().size() > 0) {
            // New rows go after the current last row, so only the appended range is notified.
            insertStart = adapter.getItemCount();
            adapter.getDataList().addAll(data.getList());
            adapter.notifyItemRangeInserted(insertStart, data.getList().size());
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Recomputed after every response: load more turns off once the list reaches total, and
        // turns on again whenever total exceeds the row count.
        refreshLayout.setEnableLoadMore(total > adapter.getDataList().size());
        // An empty page leaves pageNum unchanged, so the next load more asks for the same page
        // again.
        if (data.getList().size() > 0) {
            pageNum++;
        }

        if (adapter.getDataList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse response) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse response) {
        // Stores the media id from the response in the cached user info and writes it back through
        // UserManager before calling reloadAfterRegister.
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setMediaId(response.getMediaId());
        UserManager.getInstance().setUserInfo(userInfo);
        reloadAfterRegister();
    }

    private void reloadAfterRegister() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserPermission(LoginSuccessEvent event) {

    }

    @Override
    public void handleLinkChannel(LinkChannelParams params, LinkChannelResponse response) {
    }

    @Override
    public void itemClick(int position) {
        // Taps in quick succession are dropped before any work is done.
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsItemBean model = adapter.getDataList().get(position);
        Bundle bundle = new Bundle();
        // The video list screen gets the whole loaded list, the next page number, the total under
        // the key "pages", the tapped position, type 209 and the media id. With these it can show
        // the same items and continue paging from where this list stopped.
        bundle.putParcelableArrayList("short_video_list", (ArrayList) adapter.getDataList());
        bundle.putInt("page_num", pageNum);
        bundle.putInt("pages", total);
        bundle.putInt("mPosition", position);
        bundle.putInt("type", 209);
        bundle.putString("mediaId", mediaId);
        MediaShortVideoListActivity.startAction(context, bundle);

        // After the launch, an AddIntegralEvent is posted with the item id, its content type and
        // 0.
        EventBus.getDefault().post(new AddIntegralEvent(model.getId(), model.getContentType(), 0));
    }

    @Override
    public void itemViewClick(View view, int position) {
        NewsItemBean item = adapter.getItem(position);
        // Only the edit icon reacts. It opens a prompt dialog titled by media state (2, 3 and 5
        // each map to their own string, anything else to the under-line string), with the audit
        // text as content.
        if (view.getId() == R.id.iv_pai_edit) {
            PromptDialogFragment.DialogBuilder builder = new PromptDialogFragment.DialogBuilder();
            String status = "";
            switch (item.getMediaBean().getState()) {
                case 2:
                    status = getString(R.string.string_state_un_reviewed);
                    break;
                case 3:
                    status = getString(R.string.string_state_reviewed);
                    break;
                case 5:
                    status = getString(R.string.string_state_not_pass);
                    break;
                default:
                    status = getString(R.string.string_state_under_line);
                    break;
            }
            builder.setTitle(status);
            builder.setContent(item.getMediaBean().getAuditMind());
            PromptDialogFragment dialog =
                    PromptDialogFragment.newInstance(builder);
            dialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {

    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(PublishSuccessEvent event) {
        // Matches the event media id against the row id, not the media bean id. It sets the row's
        // media state to 3, which itemViewClick titles with the reviewed string.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (TextUtils.equals(event.getMediaId(), item.getId())) {
                item.getMediaBean().setState(3);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(PaiRefreshEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(UnPublicPaiPaiEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only when the view exists, this fragment is visible with its user visible hint set,
        // and any parent fragment also has its hint set. It then scrolls to the top and starts an
        // auto refresh after 100 ms.
        if (isViewCreated) {

            if (!isVisible()) {
                return;
            }

            if (!getUserVisibleHint()) {
                return;
            }

            Fragment parentFragment = getParentFragment();

            if (parentFragment != null) {
                if (parentFragment.getUserVisibleHint()) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(100);
                }
            } else {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }


    /**
     * Stores both values and passes the keyword to the adapter. A request is sent only for a
     * non-empty keyword, so an empty one leaves the current rows as they are. onViewCreated must
     * have run first, since the adapter is built there.
     */
    public void doSearch(String key, String mediaId) {
        this.mediaId = mediaId;
        this.keyword = key;
        adapter.setKeyword(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            onRefresh();
        }
    }

    /**
     * Clears the rows and resets pageNum to 1 and the error type to 18. It also empties keyword,
     * so empty-layout taps are ignored and the entrance image may show again.
     */
    public void resetSearch() {
        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        emptyLayout.setErrorType(18);
        keyword = "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up by id here, and all of them must be assigned before initEvent uses
        // them.
        entranceView = view.findViewById(R.id.iv_pai_entrance);
        entranceView.setVisibility(View.GONE);
        emptyLayout = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(requireActivity()));

        initEvent();
    }
}
