/*
 * Lists the user's event entries in a paged pull-to-refresh list whose data comes from
 * EntryListPresenter, which answers through the handle methods below. Loading, refreshing and
 * paging all go through loadPage, and currentPage only moves when a page result arrives. Some row
 * buttons open popups that send refund or cancel requests; after the reply, the list reloads from
 * page 1. Other row buttons go to the entry detail page with an action added to the entry URL. A
 * timer started in initData ticks every second and, on the UI thread, updates the payment
 * countdown of bound rows whose state is 1, until onDestroy cancels it.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.EntryListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.NewsEntryListHolder;
import com.solmelio.gansu.core.widget.ConfirmPopTitleView;
import com.solmelio.gansu.core.widget.ConfirmTitlePopView;
import com.solmelio.gansu.core.widget.SelectStringPopView;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryBean;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.user.EntryListPresenter;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.gansu.dao.wrapper.user.EntryListWrapper;
import com.solmelio.gansu.me.R2;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的报名界面
 */
@Route(path = "/me/MyEntryActivity")
public class MyEntryActivity extends BaseActivity<EntryListPresenter> implements EntryListWrapper.View {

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

    /**
     * Transparent, so rows are only spaced apart, not separated by a visible line.
     */
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;

    private EntryListAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    /**
     * Created on the first load and reused; page number and size are overwritten before every
     * request.
     */
    private EntryListParams listParams;

    /**
     * Each popup is kept in a field so its own listener can dismiss it; every click builds a new
     * one and replaces the old reference.
     */
    private ConfirmTitlePopView cancelRefundPopView;
    private SelectStringPopView applyRefundPopView;
    private ConfirmPopTitleView reasonDetailPopView;

    @Override
    protected int getLayoutId() {
        return com.solmelio.gansu.me.R.layout.activity_my_collect;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Order matters: the result and error handlers use adapter, recyclerView and emptyView, which
     * initTitleBar and initRecyclerView prepare before the first request.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        initTitleBar();
        initRecyclerView();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // currentPage is inherited and requested as it stands; later pages follow from the page
        // number the server returns.
        loadPage(currentPage);
        startRefreshTimer();
    }

    private void initRecyclerView() {
        itemDecoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(context).setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.transparent)
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setEmptyView(emptyView);
        // The adapter survives a repeated call, but a new wrapper is built around it and set each
        // time.
        if (adapter == null) {
            adapter = new EntryListAdapter(this);
            adapter.setFlag(true);
        }
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        // Load-more asks for the page after currentPage, while pull-to-refresh restarts at page 1.
        recyclerView.setOnLoadMoreListener(this::loadNextPage);
        recyclerView.setOnRefreshListener(this::onRefresh);

        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object obj) {
                // A row click counts the view, records read history and opens the detail page with
                // action=detail.
                EntryBean bean = adapter.getDataList().get(position);
                // 9 is the same content type that is set on the history record and passed to the
                // route below.
                EventBus.getDefault().post(new AddCountEvent(bean.getEntryId(), 9, 0));

                NewsItemBean newsItemBean = new NewsItemBean();
                newsItemBean.setContentType(9);
                newsItemBean.setId(bean.getEntryId());
                // The history record uses the entry's source as both the item URL and the article
                // URL, and the entry id as its id.
                newsItemBean.setUrl(bean.getSource());

                NewsArticleBean articleBean = new NewsArticleBean();
                articleBean.setTitle(bean.getTitle());
                articleBean.setUrl(bean.getSource());
                newsItemBean.setArticleBean(articleBean);
                ReadHistoryCache.getInstance().addRecord(newsItemBean);
                // The action is appended with "&", so getUserEntryUrl must already contain a query
                // string for the parameter to be read.
                ARouter.getInstance().build("/news/entryDetail").
                        withString("contentId", bean.getEntryId())
                        .withInt("contentType", 9)
                        .withString("webUrl", bean.getUserEntryUrl() + "&action=detail")
                        .navigation();
            }
        });

        adapter.setViewClickListener(new BaseListAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseListAdapter adapter, View view, int position) {
                // entryParams starts with the entry id, but every presenter request below first
                // replaces it with the record id; only the detail routes use the entry id.
                EntryBean bean = (EntryBean) adapter.getItem(position);
                EntryParams entryParams = new EntryParams();
                entryParams.setId(bean.getEntryId());
                if (view.getId() == com.solmelio.gansu.me.R.id.btn_apply_refund) {
                    // Apply refund: the user picks a reason from string_apply_refund, then the
                    // record id and reason go to requestApplyRefund, and the answer arrives in
                    // handleApplyRefund.
                    applyRefundPopView = new SelectStringPopView(context, Arrays.asList(getResources().getStringArray(com.solmelio.gansu.me.R.array.string_apply_refund)), new SelectStringPopView.OnStringSelectListener() {
                        @Override
                        public void onSelect(String reason) {
                            entryParams.setId(bean.getRecordId());
                            entryParams.setReason(reason);
                            presenter.requestApplyRefund(entryParams);
                            applyRefundPopView.onDismiss();
                        }
                    });
                    if (!applyRefundPopView.isShowing()) {
                        applyRefundPopView.showPopupWindow();
                    }
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_cancel_refund) {
                    // Built per click so the confirmation acts on the clicked entry
                    cancelRefundPopView = new ConfirmTitlePopView(context, "确定取消退款申请吗？", "取消", "确定", new ConfirmTitlePopView.ConfirmTitlePopClickListener() {
                        @Override
                        public void onRightClick() {
                            entryParams.setId(bean.getRecordId());
                            presenter.requestCancelRefund(entryParams);
                            cancelRefundPopView.dismiss();
                        }

                        @Override
                        public void onleftClick() {
                            cancelRefundPopView.dismiss();
                        }
                    });
                    if (!cancelRefundPopView.isShowing()) {
                        cancelRefundPopView.showPopupWindow();
                    }
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_refund_option) {
                    entryParams.setId(bean.getRecordId());
                    presenter.requestReasonDetail(entryParams);
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_re_apply_one) {
                    applyRefundPopView = new SelectStringPopView(context, Arrays.asList(getResources().getStringArray(com.solmelio.gansu.me.R.array.string_apply_refund)), new SelectStringPopView.OnStringSelectListener() {
                        @Override
                        public void onSelect(String reason) {
                            entryParams.setId(bean.getRecordId());
                            entryParams.setReason(reason);
                            presenter.requestApplyRefund(entryParams);
                            applyRefundPopView.onDismiss();
                        }
                    });
                    if (!applyRefundPopView.isShowing()) {
                        applyRefundPopView.showPopupWindow();
                    }
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_detail) {
                    ARouter.getInstance().build("/news/entryDetail").
                            withString("contentId", bean.getEntryId())
                            .withInt("contentType", 9)
                            .withString("webUrl", bean.getUserEntryUrl()+"&action=detail")
                            .navigation();
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_re_apply) {
                    ARouter.getInstance().build("/news/entryDetail").
                            withString("contentId", bean.getEntryId())
                            .withInt("contentType", 9)
                            .withString("webUrl", bean.getUserEntryUrl()+"&action=reEntry")
                            .navigation();
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_e_ticket) {
                    ARouter.getInstance().build("/news/entryDetail").
                            withString("contentId", bean.getEntryId())
                            .withInt("contentType", 9)
                            .withString("webUrl", bean.getUserEntryUrl()+"&action=tickets")
                            .navigation();
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_goto_play) {
                    ARouter.getInstance().build("/news/entryDetail").
                            withString("contentId", bean.getEntryId())
                            .withInt("contentType", 9)
                            .withString("webUrl", bean.getUserEntryUrl()+"&action=doPay")
                            .navigation();
                } else if (view.getId() == com.solmelio.gansu.me.R.id.btn_cancel_apply) {
                    applyRefundPopView = new SelectStringPopView(context, Arrays.asList(getResources().getStringArray(com.solmelio.gansu.me.R.array.string_apply_refund)), new SelectStringPopView.OnStringSelectListener() {
                        @Override
                        public void onSelect(String reason) {
                            entryParams.setId(bean.getRecordId());
                            entryParams.setReason(reason);
                            presenter.requestCancelApply(entryParams);
                            applyRefundPopView.onDismiss();
                        }
                    });
                    if (!applyRefundPopView.isShowing()) {
                        applyRefundPopView.showPopupWindow();
                    }
                }
            }
        });


    }

    /**
     * A TimerTask may be scheduled only once, so this null check also keeps payTimerTask from a
     * second schedule, which would throw IllegalStateException. The first tick comes after one
     * second, then one every second.
     */
    private void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.schedule(payTimerTask, 1000, 1000);
        }
    }

    /**
     * 初始化titleBar(原生的)
     */
    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("我的报名");

        leftBtn.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == com.solmelio.gansu.me.R.id.left_btn) {
            finish();
        }
    }

    /**
     * Example: with currentPage 2 this requests page 3; currentPage becomes 3 only when
     * handleEntryListResult reads it from the response.
     */
    private void loadNextPage() {
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        if (listParams == null) {
            listParams = new EntryListParams();
        }
        listParams.setPageNum(page);
        listParams.setPageSize(pageSize);
        presenter.requestEntryList(listParams);
    }

    /**
     * currentPage is reset before the reply arrives, so a following load-more asks for page 2.
     */
    private void onRefresh() {
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * Whatever the outcome, the server's message is shown and the list reloads from page 1 so row
     * states match the server; the next two handlers do the same.
     */
    @Override
    public void handleApplyRefund(CommonResponse commonResponse) {
        ToastUtils2.show(commonResponse.msg);
        onRefresh();
    }

    @Override
    public void handleCancelApply(CommonResponse commonResponse) {
        ToastUtils2.show(commonResponse.msg);
        onRefresh();
    }

    @Override
    public void handleCancelRefund(CommonResponse commonResponse) {
        ToastUtils2.show(commonResponse.msg);
        onRefresh();
    }

    @Override
    public void handleEntryListResult(EntryListResult result) {
        // Only status 200 is handled; any other status changes nothing on screen.
        if (result.status == 200) {
            currentPage = result.getPageNum();
            // The first argument is true only for page 1, which separates a fresh list from a
            // further page.
            adapter.setData(currentPage == 1, result.getList());
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, result.getPages());
            // Example: pageNum 3 of 3 pages sets no-more, so load-more stops; pageNum 2 of 3
            // leaves it on.
            recyclerView.setNoMore(currentPage >= result.getPages());
            // Checked after setData, so an empty first page shows the no-data state instead of a
            // blank list.
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    @Override
    public void handleError(boolean isRetry, String method, int errorCode, String error) {
        // Rows already shown stay on error, and the network error layout appears only when the
        // list is empty; the refresh indicator is stopped either way.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        recyclerView.refreshComplete(pageSize);
        ToastUtils2.show(error);
    }

    @Override
    public void handleReasonDetail(EntryReasonDetail result) {
        // The left button text is empty and both buttons only dismiss, so the popup just shows the
        // text from getRefundExp.
        reasonDetailPopView = new ConfirmPopTitleView(context, "退款说明", result.getRefundExp(), "", "我知道了", new ConfirmPopTitleView.ConfirmPopTitleClickListener() {
            @Override
            public void onRightClick() {
                reasonDetailPopView.dismiss();
            }

            @Override
            public void onleftClick() {
                reasonDetailPopView.dismiss();
            }
        });
        if (!reasonDetailPopView.isShowing()) {
            reasonDetailPopView.showPopupWindow();
        }
    }

    @Override
    public void setPresenter(EntryListWrapper.Presenter presenter) {
        // Any presenter other than an EntryListPresenter fails here with a ClassCastException.
        this.presenter = (EntryListPresenter) presenter;
    }

    private Timer refreshTimer;

    /**
     * Runs on the Timer's background thread, so all adapter and holder access is posted to the UI
     * thread.
     */
    private TimerTask payTimerTask = new TimerTask() {
        @Override
        public void run() {
            activity.runOnUiThread(() -> {
                if (adapter.getDataList() != null && adapter.getDataList().size() >= 1) {
                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                        if (adapter.getDataList().get(i).getState() == 1) {
                            // Only state 1 rows get a countdown; findHolder looks up the row by
                            // type 1 and entry id, and a null holder is skipped.
                            NewsEntryListHolder holder = adapter.findHolder(1, adapter.getDataList().get(i).getEntryId());
                            if (holder != null) {
                                holder.setPayTime(adapter.getDataList().get(i), i);
                            }
                        }
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops future ticks, purge drops cancelled tasks from its queue, and
        // cancelling the task keeps it from running again.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            payTimerTask.cancel();
        }
    }

}
