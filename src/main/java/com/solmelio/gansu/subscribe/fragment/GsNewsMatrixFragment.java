/*
 * Shows a list of media groups fetched through SubscribeMorePresenter. The first time the fragment
 * becomes visible, requestGroupList scrolls to the top and asks the presenter for the list. The
 * answer comes back through handleGroupListByCode, or through handleError on failure. A non-empty
 * result replaces the adapter data and makes sure the spacing decoration is attached. An empty or
 * failed result detaches the decoration and shows one placeholder item, and a tap on its error
 * layout requests the list again.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;
import com.solmelio.gansu.core.base.BasePresenterRvFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeMorePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeMoreWrapper;
import com.solmelio.gansu.subscribe.adapter.MatrixGroupAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/subscribe/GsNewsMatrixFragment")
public class GsNewsMatrixFragment extends BasePresenterRvFragment<SubscribeMorePresenter,
        MediaGroupItemBean, BaseViewHolder> implements SubscribeMoreWrapper.View {

    /**
     * Shared by the empty-result and error paths. The decoration is detached first so the lone
     * placeholder row is not drawn with group spacing. The count and null checks skip the call
     * when nothing is attached.
     */
    private void showEmptyList() {
        if (recyclerView.getItemDecorationCount() != 0
                && itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        //没有分类数据或者分类接口报错
        List<MediaGroupItemBean> dataList = new ArrayList<>();
        // The placeholder is a single bean built from "-2", and it replaces whatever groups were
        // shown before.
        MediaGroupItemBean itemBean = new MediaGroupItemBean("-2");
        dataList.add(itemBean);
        adapter.setData(true, dataList);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Every failure the presenter reports, whatever its request or code, falls back to the
        // placeholder list.
        showEmptyList();
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult loginResult) {

    }

    @Override
    public void handleGroupListByCode(MediaGroupListResult loginResult) {
        // A null result, a null list and a zero-size list are all treated as empty.
        if (loginResult == null
                || loginResult.getSortMatrixResult() == null
                || loginResult.getSortMatrixResult().size() <= 0) {
            showEmptyList();
        } else {
            // Adding only when the count is zero prevents a second copy of the decoration, which
            // would double the spacing after repeated successful loads.
            if (recyclerView.getItemDecorationCount() == 0
                    && itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            // The flag is true, as the news fragments pass for their first page, so each load
            // replaces the previous groups rather than adding to them.
            adapter.setData(true, loginResult.getSortMatrixResult());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The whole list arrives in one response, so pulling and paging are switched off. For the
        // same reason loadFirstPage, loadMoreData and onRefresh do nothing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        requestGroupList();
    }


    public void requestGroupList() {
        // Scrolling to position 0 first means a retry from the placeholder, or any repeated call,
        // starts at the top of the list.
        recyclerView.smoothScrollToPosition(0);
        presenter.requestGsCloudMatrixList();
    }

    @Override
    protected ItemSpacingDecoration createItemDecoration() {
        return new ItemSpacingDecoration.SpacingDecorationBuilder(context)
                .setSpacing(com.solmelio.gansu.common.R.dimen.dimen5)
                .setColor(R.color.color_f2f4f5_141415)
                .build();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        BaseListAdapter adapter = new MatrixGroupAdapter(requireContext());
        // Only taps on the view with id img_error_layout start a new request. Taps on any other
        // child view are ignored here, and itemClick is empty.
        adapter.setViewClickListener((holder, view, dataPosition) -> {
            if (view.getId() == com.solmelio.gansu.subscribe.R.id.img_error_layout) {
                requestGroupList();
            }
        });
        return adapter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(SubscribeMoreWrapper.Presenter presenter) {
        // The cast throws ClassCastException if a presenter of any other type is passed.
        this.presenter = (SubscribeMorePresenter) presenter;
    }

    @Override
    public void itemClick(int position, MediaGroupItemBean item) {

    }

    @Override
    public void onRefresh() {

    }

}
