/*
 * Shows the current user's followed media as a paged, pull-to-refresh list. initData creates and
 * starts the presenter, sets the page size to 20, sets up the title and the list, shows a loading
 * state and requests the first page. Every request goes through requestFollowList, which reads the
 * shared pageNum and pageSize. The presenter answers with handleFollowMediaList or handleError.
 * Pull-to-refresh resets pageNum to 1, load-more reuses the current value, and only a successful
 * response advances it.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.FollowMediaListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.FollowMediaListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.FollowAdapter;

/**
 * 我关注的媒体
 **/
@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity extends BaseActivity<FollowMediaListPresenter> implements FollowMediaListWrapper.View {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    protected DividerDecoration dividerDecoration;

    /**
     * Wraps mediaAdapter so that LRecyclerView can place its refresh header and loading footer
     * around the items.
     */
    private LRecyclerViewAdapter wrapperAdapter;

    private FollowAdapter mediaAdapter;

    /**
     * Created in initData if it is still null; setPresenter can also replace it through the view
     * contract.
     */
    private FollowMediaListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_follow;
    }

    private void initRecyclerView() {
        dividerDecoration = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(com.solmelio.gansu.common.R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.common_line)
                .build();
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        /**下拉刷新箭头图标**/
        recyclerView.setArrowImageView(com.solmelio.gansu.common.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.solmelio.gansu.common.R.string.list_footer_loading),
                getString(com.solmelio.gansu.common.R.string.list_footer_end),
                getString(com.solmelio.gansu.common.R.string.list_footer_network_error));
        //emptyView在初始化的时候就设置进去
        recyclerView.setEmptyView(emptyView);
        // Reuses an existing adapter, so a repeated call keeps the current items but builds a
        // fresh wrapper around them.
        if (mediaAdapter == null) {
            mediaAdapter = new FollowAdapter(context);
        }
        wrapperAdapter = new LRecyclerViewAdapter(mediaAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so handleFollowMediaList then treats the
                // response as page 1.
                pageNum = 1;
                requestFollowList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests whatever pageNum the last successful response left, for
                // example page 3 after two pages have arrived.
                requestFollowList();
            }
        });
        mediaAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object bean) {
                // Items are cast to SubscribeBean, so the adapter must hold only that type or the
                // click throws ClassCastException.
                AppRouter.openSubscribe(((SubscribeBean) bean));
            }
        });
    }

    private void initTitle() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.my_follow));

        leftBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // The presenter must exist before requestFollowList below, which calls it without a null
        // check.
        if (presenter == null) {
            presenter = new FollowMediaListPresenter(context, this);
            presenter.start();
        }
        pageSize = 20;
        initTitle();
        initRecyclerView();

        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty layout re-requests the current pageNum, so after an error it retries
        // the page that failed.
        emptyView.setOnClickListener(view -> requestFollowList());

        requestFollowList();
    }

    private void requestFollowList() {
        FollowMediaListParams params = new FollowMediaListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // The user id is read from UserManager on each request rather than cached in the activity.
        params.setUserId(UserManager.getInstance().getUserId());
        presenter.requestFollowMediaList(params);
    }

    @Override
    public void setPresenter(FollowMediaListWrapper.Presenter presenter) {
        this.presenter = (FollowMediaListPresenter) presenter;
    }

    @Override
    public void handleFollowMediaList(SubscribeRecommendListResult result) {
        // Only an empty or missing first page clears SubscribeCache's followed entries; an empty
        // later page leaves them as they are.
        if (pageNum == 1){
            if (null == result.getList() || result.getList().size() <= 0) {
                SubscribeCache.getInstance().clearFollowed();
            }
        }

        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The first argument is true only for page 1.
        mediaAdapter.setData(pageNum == 1, result.getList());

        // A short page ends paging. With pageSize 20, a page of 13 items sets no-more. A page of
        // exactly 20 leaves load-more on, and the next request may return fewer.
        recyclerView.setNoMore(result.getList() == null || result.getList().size() != pageSize);
        // Advanced only here, after a success, so a failed request leaves the same page to retry.
        pageNum++;
        // Checked after setData so it reflects the updated list; an empty result switches the
        // empty layout to error type 11 instead of leaving it hidden.
        if (mediaAdapter.getItemCount() == 0) {
            emptyView.setErrorType(11);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Stops the refresh or load-more indicator. Existing items stay visible, and the empty
        // layout switches to type 11 only when the list is empty.
        recyclerView.refreshComplete(pageSize);
        if (mediaAdapter != null && mediaAdapter.getDataList().size() == 0) {
            emptyView.setErrorType(11);
        }
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter, if one was created, after the base class teardown has run.
        if (presenter != null){
            presenter.stop();
        }
    }

}
