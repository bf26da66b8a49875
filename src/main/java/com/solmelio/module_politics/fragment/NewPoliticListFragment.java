/*
 * Lists politics questions page by page with an inline adapter that shows the title, unit, time
 * and a replied or waiting label from one row layout. Requests go through requestPage, which
 * creates the presenter on first use and adds paging to the filter from listParams. Replies arrive
 * in handleContentList, which takes the current page from the response. A tap opens the detail
 * route with the question id, and the presenter is stopped in onDestroy.
 */
package com.solmelio.module_politics.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.presenter.politics.NewPoliticListPresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticListWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.gansu.common.widget.EmptyLayout;

/**
 * One tab of the politics home: the questions of the "politicType" argument (1 consult, 2 complain,
 * 3 letter), page by page, each with its unit and whether it has been answered.
 */
@Route(path = "/politics/NewPoliticListFragment")
public class NewPoliticListFragment extends BaseRecyclerViewFragment<GetQaDetailResponse, BaseViewHolder> implements NewPoliticListWrapper.View {
    protected NewPoliticListPresenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        return new BaseListAdapter<GetQaDetailResponse, BaseViewHolder>(getContext()) {
            @Override
            public void bindItem(BaseViewHolder holder, int position, GetQaDetailResponse item) {
                holder.getTextView(R.id.tv_qa_title).setText(item.getTitle());
                holder.getTextView(R.id.tv_qa_unit).setText(item.getUnitName());
                holder.getTextView(R.id.tv_qa_time).setText(item.getCreateTime());
                holder.getTextView(R.id.tv_qa_state).setText(TextUtils.isEmpty(item.getAnswer()) ? R.string.politic_waiting_reply : R.string.politic_replied);
            }

            @Override
            public int getLayoutRes(int viewType) {
                return R.layout.item_politic_qa;
            }

            @Override
            public int getItemType(int position) {
                // Every row has the same type, matching the single layout above.
                return 0;
            }
        };
    }

    private void requestPage(int pageNum) {
        // Made lazily here since loadFirstPage may be the first thing that needs it. setPresenter
        // can also replace it.
        if (presenter == null) {
            presenter = new NewPoliticListPresenter(context, this);
        }
        GetContentListParams params = listParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.getContentList(params);
    }

    /** Which questions the list holds: those of the tab's type. */
    protected GetContentListParams listParams() {
        GetContentListParams params = new GetContentListParams();
        params.setType(getArguments().getInt("politicType"));
        return params;
    }

    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(1);
    }

    @Override
    protected void loadMoreData() {
        // page is only updated from responses, so a failed load-more asks for the same next page
        // again.
        requestPage(page + 1);
    }

    /** Pull-to-refresh here and on the politics home reload the first page. */
    @Override
    public void onRefresh() {
        if (recyclerView != null) {
            // Clears an earlier end-of-list so load-more works again after the reload. The null
            // check skips a refresh that arrives before the view exists.
            recyclerView.setNoMore(false);
            requestPage(1);
        }
    }

    @Override
    public void handleContentList(GetContentListResponse response) {
        recyclerView.refreshComplete(pageSize);
        // Clamped to at least 1, so a response with pageNum 0 counts as the first page and its
        // rows are passed with true.
        page = Math.max(1, response.getPageNum());
        adapter.setData(page == 1, response.getList());
        // Uses the raw pageNum: pageNum 2 with pages 2 ends loading more, and so does pages 0.
        recyclerView.setNoMore(response.getPageNum() >= response.getPages());
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
    }

    @Override
    public void itemClick(int position, GetQaDetailResponse item) {
        ARouter.getInstance().build("/politics/politicDetailActivity").withString("contentId", item.getId()).navigation();
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        // Existing rows stay on screen with error type 4. Only an empty list switches to type 1.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 1);
    }

    @Override
    public void setPresenter(NewPoliticListWrapper.Presenter presenter) {
        // Cast because requestPage and onDestroy work with the concrete NewPoliticListPresenter.
        // Any other presenter type throws ClassCastException.
        this.presenter = (NewPoliticListPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
