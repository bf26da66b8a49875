/*
 * Requests the politics carousel and the index ranking list, then sends each successful reply to
 * the view by matching the logic class name. The carousel needs no parameters, so it uses the
 * parameterless request overload. The request methods fulfil PoliticListWrapper.Presenter, while
 * the callbacks go to a NewPoliticWrapper.View, so a change to either contract touches this class.
 * The view is bound to this presenter only in start.
 */
package com.solmelio.gansu.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.politics.GetPoliticCarousesLogic;
import com.solmelio.gansu.dao.logic.politics.GetQaIndexListLogic;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticWrapper;
import com.solmelio.gansu.dao.wrapper.politics.PoliticListWrapper;

/**
 * Presenter for the politics home: carousel and the index ranking.
 */
public class NewPoliticPresenter extends BasePresenter implements PoliticListWrapper.Presenter {

    /**
     * Typed as NewPoliticWrapper.View, not as the view of the PoliticListWrapper contract this
     * class implements.
     */
    private final NewPoliticWrapper.View mView;

    public NewPoliticPresenter(Context context, NewPoliticWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getPoliticCarouses() {
        // No params object is built; the reply is later cast to NewsContentResult, a type from the
        // news responses.
        request(GetPoliticCarousesLogic.class);
    }

    @Override
    public void getQaIndexList(GetQaIndexListParams params) {
        // The params are passed on as given; the ranking reply arrives as a
        // GetQaIndexListResponse.
        request(params, GetQaIndexListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (GetPoliticCarousesLogic.class.getName().equals(clsName)) {
            mView.handlePoliticCarouses((NewsContentResult) response);
        } else if (GetQaIndexListLogic.class.getName().equals(clsName)) {
            mView.handleQaIndexList((GetQaIndexListResponse) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Forwards all four values unchanged to the view.
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        // The view is rebound to this presenter before the inherited onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
