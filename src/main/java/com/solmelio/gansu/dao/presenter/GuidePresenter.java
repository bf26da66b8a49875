package com.solmelio.gansu.dao.presenter;

import android.content.Context;

import com.solmelio.gansu.dao.wrapper.main.GuideWrapper;

/**
 * Guide screen presenter. The guide pages make no requests; it only binds and unbinds the service.
 */
public class GuidePresenter extends BasePresenter implements GuideWrapper.Presenter {

    private final GuideWrapper.View mView;

    public GuidePresenter(Context context, GuideWrapper.View view) {
        super(context);
        this.mView = view;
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

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }
}
