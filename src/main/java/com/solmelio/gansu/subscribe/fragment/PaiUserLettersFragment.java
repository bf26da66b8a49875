/*
 * Lists the signed-in user's letters page by page through a PaiUserLettersPresenter made in
 * initData and stopped in onDestroyView. Every load (first, refresh or more) builds a
 * CommonListParams holding only a page number and hands it to the presenter. The answer comes back
 * in handleUserLetters, which takes the current page from the response rather than from the
 * request.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.paiv2.UserLettersResponse;
import com.solmelio.gansu.dao.presenter.paiv2.PaiUserLettersPresenter;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiUserLettersWrapper;
import com.solmelio.gansu.subscribe.adapter.PaiLetterAdapter;

/**
 * The letters tab of the own pai profile: the signed-in user's letters, each with its replies.
 */
@Route(path = "/subscribe/PaiUserLettersFragment")
public class PaiUserLettersFragment extends BaseRecyclerViewFragment implements PaiUserLettersWrapper.View {
    private PaiUserLettersWrapper.Presenter presenter;

    @Override
    protected void initData() {
        super.initData();
        presenter = new PaiUserLettersPresenter(context, this);
        presenter.start();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new PaiLetterAdapter(context);
    }

    @Override
    public void setPresenter(PaiUserLettersWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void loadFirstPage() {
        page = 1;
        loadPage(page);
    }

    @Override
    protected void loadMoreData() {
        // Asks for the page after the last one answered without moving page itself. page only
        // advances when handleUserLetters reads a response, so a failed load asks for the same
        // page again next time.
        loadPage(page + 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    private void loadPage(int pageIndex) {
        CommonListParams params = new CommonListParams();
        params.setPageNum(pageIndex);
        presenter.requestUserLetters(params);
    }

    @Override
    public void handleUserLetters(UserLettersResponse response) {
        // The server's page number becomes the current page, so the next load-more asks for one
        // past it, and the page == 1 test below follows what the server sent.
        page = response.getPageNum();
        recyclerView.refreshComplete(pageSize);
        // Loading more stops once the current page reaches the total: pageNum 3 with pages 3 ends
        // it, and so does pages 0.
        recyclerView.setNoMore(page >= response.getPages());
        adapter.setData(page == 1, response.getList());
        emptyLayout.setErrorType(adapter.getItemCount() <= 0 ? 9 : 4);
    }

    @Override
    public void itemClick(int position, Object item) {

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
