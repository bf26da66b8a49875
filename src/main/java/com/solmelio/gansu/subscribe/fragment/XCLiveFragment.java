/*
 * Lists live items for one media id page by page, with XcListPresenter as the data source and this
 * fragment as its view. loadFirstPage creates and starts the presenter, reads mediaId and type
 * from the arguments built by newsInstance, and triggers onRefresh. loadList sends the current
 * page and mediaId, and the presenter answers through handleXcList or handleError. Those callbacks
 * advance the page counter and switch between the list and a NestedScrollView holding the empty,
 * loading or error state. Tapping an item opens a detail route and posts an AddCountEvent on the
 * default EventBus.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.presenter.subscribe.XcListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.XcWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.XcLiveAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/XCLiveFragment")
public class XCLiveFragment extends BaseRecyclerViewFragment implements XcWrapper.View {

    /**
     * Created in loadFirstPage and stopped and cleared in onDestroyView; loadList relies on it
     * being set.
     */
    private XcWrapper.Presenter presenter;
    private String mediaId;
    /**
     * Holds the empty, loading and error layout; it is looked up in initData and may be null, so
     * every visibility switch checks it first.
     */
    private NestedScrollView scrollView;

    private int type;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadFirstPage() {
        presenter = new XcListPresenter(this.context, this);
        presenter.start();

        // 点击重新加载
        if (scrollView != null) {
            // On tap this shows the loading state and reloads only when a media id has been read.
            // mediaId is read at tap time, so the arguments read below are already in place by
            // then.
            scrollView.setOnClickListener(v -> {
                showLoading2();
                if (!TextUtils.isEmpty(mediaId)) {
                    this.onRefresh();
                }
            });
        }

        // 接收参数
        if (getArguments() != null) {
            mediaId = getArguments().getString("mediaId");
            type = getArguments().getInt("type");
            if (scrollView != null) {
                // With arguments present, the placeholder stays visible in its loading state until
                // the first page answers.
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showLoading2();
        } else {
            showNoData();
        }
        // Removes the base class's itemDecoration from this list before the first load.
        recyclerView.removeItemDecoration(itemDecoration);
        this.onRefresh();
    }

    private void loadList() {
        XcLiveListParams params = new XcLiveListParams();
        // page is 1 after onRefresh and grows by one on each successful response, so load-more
        // requests the next page.
        params.pageNum = page;
        params.setMediaId(mediaId);
        presenter.requestXcList(params);
    }

    public static XCLiveFragment newsInstance(String mediaId, int type) {
        XCLiveFragment fragment = new XCLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(XcWrapper.Presenter presenter) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // page is not advanced on error, so a retry asks for the same page again.
        recyclerView.refreshComplete(pageSize);
        // When nothing is shown yet, the error replaces the list; otherwise the loaded items stay
        // visible and the footer retry calls loadMoreData for the failed page.
        if (adapter.getItemCount() <= 0) {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showErrorMessage(errorMsg);
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.setOnNetWorkErrorListener(() -> loadMoreData());
        }
    }

    @Override
    public void handleXcList(XcLiveBean xcLiveBean) {
        // Example: with getPages() = 3, the answer for page 1 keeps load-more on and replaces the
        // data. The answer for page 3 turns load-more off and appends, leaving page at 4.
        recyclerView.setNoMore(page >= xcLiveBean.getPages());
        recyclerView.refreshComplete(pageSize);
        // page == 1 clears the old items, so a refresh replaces them rather than appending.
        adapter.setData(page == 1, xcLiveBean.getList());
        page++;
        if (adapter.getItemCount() > 0) {
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // An empty result shows the no-data state in the placeholder instead of an empty list.
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected void initData() {
        // Looked up before super.initData() runs; it stays null if the layout lacks the view,
        // which the null checks allow for.
        scrollView = rootView.findViewById(R.id.nestedscrollview);
        super.initData();
    }

    @Override
    protected void loadMoreData() {
        loadList();
    }

    protected void showLoading2() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void itemClick(int position, Object item) {
        XcLiveBean bean = (XcLiveBean) item;
        if (bean.getCastState() == 0 || bean.getCastState() == 3) {
            ARouter.getInstance().build("/allive/AlLiveDetailActivity")
                    .withString("content_id", bean.getContentId())
                    .navigation();
        } else {
            ARouter.getInstance().build("/allive/AlLiveDetailActivity")
                    .withString("content_id", bean.getContentId())
                    .navigation();
        }
        // Posted after navigation on every tap, carrying the tapped item's content id.
        EventBus.getDefault().post(new AddCountEvent(
                bean.getContentId(),
                18,
                0)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging before requesting, so handleXcList treats the next answer as a fresh first
        // page.
        page = 1;
        loadList();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new XcLiveAdapter(this.context);
    }

}
