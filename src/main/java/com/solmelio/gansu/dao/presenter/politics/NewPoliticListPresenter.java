/*
 * Turns three view actions into inherited request calls, each tagged with its own logic class: a
 * content list, a unit list and one question's detail. handleSuccessReply picks the view callback
 * and the response cast by comparing the name of the reporting logic class. handleError passes
 * failures straight to the view. The constructor only stores the view; within this class the view
 * is handed this presenter only in start.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetContentListLogic;
import com.solmelio.gansu.dao.logic.politics.GetQaDetailLogic;
import com.solmelio.gansu.dao.logic.politics.GetUnitListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticListWrapper;

/**
 * Presenter for the politics questions: one type's list or a search's, the units, one question.
 */
public class NewPoliticListPresenter extends BasePresenter implements NewPoliticListWrapper.Presenter {

    /**
     * Set once in the constructor; it is the target of every success callback and every error.
     */
    private final NewPoliticListWrapper.View mView;

    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getContentList(GetContentListParams params) {
        // The params object is passed on as given; the reply comes back through handleSuccessReply
        // under this logic class's name.
        request(params, GetContentListLogic.class);
    }

    @Override
    public void getUnitList(GetUnitListParams params) {
        request(params, GetUnitListLogic.class);
    }

    @Override
    public void getQaDetail(GetQaDetailParams params) {
        request(params, GetQaDetailLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Matching uses getName, the fully qualified class name, so a reply reported under any
        // other string falls through every branch and is dropped silently.
        if (GetContentListLogic.class.getName().equals(clsName)) {
            mView.handleContentList((GetContentListResponse) response);
        } else if (GetUnitListLogic.class.getName().equals(clsName)) {
            mView.handleUnitList((GetUnitListResponse) response);
        } else if (GetQaDetailLogic.class.getName().equals(clsName)) {
            // The cast relies on GetQaDetailLogic replying with a GetQaDetailResponse; any other
            // type would throw ClassCastException here, before the view is called.
            mView.handleQaDetail((GetQaDetailResponse) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // All four values are forwarded unchanged, including isSuccess, so the view decides how to
        // present the failure.
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        // The view is bound before the inherited onStart is called with the inherited context
        // field.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
