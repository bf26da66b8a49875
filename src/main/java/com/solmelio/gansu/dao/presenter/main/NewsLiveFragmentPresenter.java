/*
 * Presenter for a live news screen that builds on HomeNewsFragmentPresenter and adds one request,
 * the live notice list, whose reply goes to the live view.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.GetLiveNoticeListLogic;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.wrapper.news.NewsLiveFragmentWrapper;

public class NewsLiveFragmentPresenter extends HomeNewsFragmentPresenter implements NewsLiveFragmentWrapper.Presenter {

    /**
     * The view goes to the parent constructor; handleSuccessReply later casts mView to
     * NewsLiveFragmentWrapper.View, so mView must hold this view type.
     */
    public NewsLiveFragmentPresenter(Context context, NewsLiveFragmentWrapper.View view) {
        super(context, view);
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

    /**
     * The parent's routing runs first for every reply, then the live notice name is checked as
     * well.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void  handleSuccessReply(String logicName, T t, P p) {
        super.handleSuccessReply(logicName, t, p);
        if (GetLiveNoticeListLogic.class.getName().equals(logicName)) {
            ((NewsLiveFragmentWrapper.View) mView).handleLiveNoticeList((LiveNoticeListResponse) t);
        }
    }

    @Override
    public void requestLiveNoticeList(LiveNoticeListParams liveNoticeListParams) {
        request(liveNoticeListParams, GetLiveNoticeListLogic.class);
    }
}
