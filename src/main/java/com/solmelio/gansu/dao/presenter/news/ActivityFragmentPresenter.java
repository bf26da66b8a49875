/*
 * Loads the activity list for a channel. requestActivity sends SearchNewsParams with
 * RequestActivityListFromChannelLogic. A successful reply from that logic is passed to the view
 * together with the params that produced it. start registers this presenter with the view before
 * onStart, stop calls onStop, and errors go to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestActivityListFromChannelLogic;
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.ActivityFragmentWrapper;

public class ActivityFragmentPresenter extends BasePresenter implements ActivityFragmentWrapper.Presenter {
    private ActivityFragmentWrapper.View view;

    public ActivityFragmentPresenter(Context context, ActivityFragmentWrapper.View v) {
        super(context);
        this.view = v;
    }

    @Override
    public void start() {
        view.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean isLocal, String className, int skipType, String msg) {
        view.handleError(isLocal, className, skipType, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicType, T response,
                                                                                     P req) {
        // TextUtils.equals accepts a null logicType, which then matches nothing. Passing the
        // request params back lets the view relate the result to the request that produced it.
        if (TextUtils.equals(logicType, RequestActivityListFromChannelLogic.class.getName())) {
            view.handleActivityResult((SearchNewsParams) req, (NewsContentResult) response);
        }
    }

    @Override
    public void requestActivity(SearchNewsParams params) {
        request(params, RequestActivityListFromChannelLogic.class);
    }


}
