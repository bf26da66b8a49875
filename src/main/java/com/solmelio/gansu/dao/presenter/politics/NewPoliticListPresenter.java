package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetContentListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticListWrapper;

/**
 * Presenter for one politics type's list of questions.
 */
public class NewPoliticListPresenter extends BasePresenter implements NewPoliticListWrapper.Presenter {

    private final NewPoliticListWrapper.View mView;

    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getContentList(GetContentListParams params) {
        request(params, GetContentListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (GetContentListLogic.class.getName().equals(clsName)) {
            mView.handleContentList((GetContentListResponse) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
