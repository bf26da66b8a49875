/*
 * Fetches a related-recommendation list and passes the result to the view as news content. It
 * registers itself with the view both in the constructor and again in start. Replies are routed by
 * logic class name, with a single branch.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public class RelatedRecomListPresenter extends BasePresenter implements RelatedRecomListWrapper.Presenter {

    private RelatedRecomListWrapper.View mView;

    public RelatedRecomListPresenter(Context context, RelatedRecomListWrapper.View View) {
        super(context);
        this.mView = View;
        // Registering here gives the view a presenter before start is ever called.
        mView.setPresenter(this);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Any other class name is ignored.
        if (GetRelatedRecomListLogic.class.getName().equals(clsName)) {
            mView.handleResult((NewsContentResult) response);
        }
    }
    @Override
    public void handleError(boolean success, String uniqueTag, final int code, String msg) {
        mView.handleError(success,uniqueTag,code,msg);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        // Uses the context held by the base class; this presenter keeps no separate context field.
        onStart(super.context);
    }

    @Override
    public void stop() {
        onStop(super.context);
    }

    @Override
    public void getRecommendList(GetRelatedRecomListParams getRecommendListParams) {
        request(getRecommendListParams, GetRelatedRecomListLogic.class);
    }
}
