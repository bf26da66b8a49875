/*
 * Shows a list of media services that the user can select and reports the selection to an outside
 * DataObserver. initData turns off pull-to-refresh and load-more, reads the preselected codes from
 * the "serviceAuthority" argument, and requests the list once. When the reply arrives, matching
 * entries are marked selected before the adapter is filled. Each click toggles one entry and sends
 * the rebuilt code string to the observer. Every observer call is null-checked, so results that
 * arrive before setDataObserver is called are not reported.
 */
package com.solmelio.certification.fragment;

import android.text.TextUtils;

import com.solmelio.certification.adapter.MediaServiceAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.subscribe.MediaServiceLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.presenter.subscribe.AuthPermissionPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthPermissionWrapper;
import com.solmelio.gansu.common.widget.EmptyLayout;

@Route(path = "/mc/activity/AuthPermissionListFragment")
public class AuthPermissionListFragment extends BaseRecyclerViewFragment implements AuthPermissionWrapper.View {

    private AuthPermissionPresenter presenter;
    private DataObserver dataObserver;
    /**
     * Holds the comma-separated argument at first; after any click it holds the string rebuilt by
     * joinSelectedCodes.
     */
    private String selectedCodes;

    @Override
    public void setPresenter(AuthPermissionWrapper.Presenter presenter) {
        this.presenter = (AuthPermissionPresenter)presenter;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter field is set here as well as returned.
        adapter =  new MediaServiceAdapter(context);
        return adapter;
    }

    /**
     * Left empty because initData loads the whole list and paging is turned off.
     */
    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The presenter is created here rather than received through setPresenter.
        presenter = new AuthPermissionPresenter(context, this);
        if(getArguments()!=null){
            selectedCodes = getArguments().getString("serviceAuthority");
        }
        presenter.start();
        presenter.getMediaService(new CommonParams());
    }

    @Override
    public void handleError(boolean fromNetError, String errorType, int errCode, String msg) {
        if(TextUtils.equals(MediaServiceLogic.class.getName(), errorType)){
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if(dataObserver!=null){
                dataObserver.loadDataError();
            }
        }
    }

    @Override
    public void handleGetMediaService(MediaServiceListResponse response) {
        // A null or empty list is reported to the observer as an error, not a success.
        if(response.getList()==null||response.getList().isEmpty()){
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            if(dataObserver!=null){
                dataObserver.loadDataError();
            }
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(dataObserver!=null){
            dataObserver.loadSuccess();
        }
        // Each stored code is compared with every item. For example, "a,c" against items a, b, c
        // selects a and c; codes not found in the list are ignored, and a trailing comma yields no
        // empty code because split drops trailing empty strings.
        if(!TextUtils.isEmpty(selectedCodes)) {
            String[] strings = selectedCodes.split(",");
            for(int j=0; j<strings.length;j++){
                for(int i=0; i<response.getList().size(); i++){
                    if(TextUtils.equals(strings[j], response.getList().get(i).getCode())){
                        response.getList().get(i).setSelsect(true);
                    }
                }
            }
        }
        adapter.setData(true, response.getList());
    }

    @Override
    public void itemClick(int position, Object model) {
        MediaServiceBean bean = (MediaServiceBean) model;
        if(bean.isSelsect()){
            bean.setSelsect(false);
        } else{
            bean.setSelsect(true);
        }
        if(dataObserver!=null){
            dataObserver.serviceItemSelect(joinSelectedCodes());
        }
    }

    /**
     * Rebuilds the string from every row in the adapter, with a comma after each selected code.
     * For example, a and c selected gives "a,c,", and no selection gives "".
     */
    private String joinSelectedCodes() {
        selectedCodes = "";
        for(int i=0; i<adapter.getDataList().size(); i++){
            MediaServiceBean bean = (MediaServiceBean) adapter.getDataList().get(i);
            if(bean.isSelsect()){
                selectedCodes = selectedCodes+bean.getCode()+",";
            }
        }
        return selectedCodes;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    public interface DataObserver{
        /**
         * 服务条目被点击
         * @param selectedCodes 已选服务的编码，每个编码后跟一个逗号
         */
        void serviceItemSelect(String selectedCodes);

        /**
         * 数据加载成功
         */
        void loadSuccess();
        /**
         * 数据加载错误
         */
        void loadDataError();
    }
}
