/*
 * Fetches radio/TV channel data in three ways, each request tagged with its own logic class: the
 * areas of a type, channels by code and channels by region. On success the reply is cast and
 * passed to one of three view callbacks, chosen by the logic class name. Errors are forwarded
 * unchanged. The view is bound to this presenter in start, not in the constructor.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.RequestChannelByCodeLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestChannelByRegionLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestChannelInAreaLogic;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftChannelFragmentWrapper;

/**
 * Presenter for a radio/TV channel list: by level code, by region, or the areas of a type.
 */
public class RftChannelFragmentPresenter extends BasePresenter implements RftChannelFragmentWrapper.Presenter {

    /**
     * Set once in the constructor; every reply and error ends up here.
     */
    private final RftChannelFragmentWrapper.View mView;

    public RftChannelFragmentPresenter(Context context, RftChannelFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestChannelInArea(GetChannelInAreaParams params) {
        // The reply to this request is an area list, GanSuAreaListResponse, not a channel list.
        request(params, RequestChannelInAreaLogic.class);
    }

    @Override
    public void requestChannelListByCode(RtfChannelByCodeParams params) {
        // The by-code and by-region requests both reply with an RtfChannelListResponse, so only
        // their distinct logic class names keep the replies apart. Sharing one logic class would
        // send both kinds of reply to the same callback.
        request(params, RequestChannelByCodeLogic.class);
    }

    @Override
    public void requestChannelListByRegion(GetRftChannelListByRegionParams params) {
        request(params, RequestChannelByRegionLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // The params argument is not consulted. If two requests of the same kind are pending,
        // their replies reach the same callback in whatever order they are reported.
        if (RequestChannelInAreaLogic.class.getName().equals(clsName)) {
            mView.handleChannelInArea((GanSuAreaListResponse) response);
        } else if (RequestChannelByCodeLogic.class.getName().equals(clsName)) {
            mView.handleChannelListByCode((RtfChannelListResponse) response);
        } else if (RequestChannelByRegionLogic.class.getName().equals(clsName)) {
            mView.handleChannelListByRegion((RtfChannelListResponse) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Passes the four values through untouched.
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        // setPresenter is called before the inherited onStart, so the view holds this presenter by
        // then.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
