/*
 * Presents the service list screen. Each of its three request methods is paired with one logic
 * class, and each successful reply is matched back by that class's name. The reply then goes to
 * the matching view callback, with the response cast to its result type. start registers this
 * presenter with the view before onStart, stop calls onStop, and errors pass to the view
 * unchanged.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.user.RequestAppServiceLogic;
import com.solmelio.gansu.dao.logic.user.RequestServiceNoChildLogic;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.ServiceListWrapper;

public class ServiceListPresenter extends BasePresenter implements ServiceListWrapper.Presenter {
    /**
     * Receives all results and errors; it is assigned once by the constructor.
     */
    private ServiceListWrapper.View mView;

    public ServiceListPresenter(Context context, ServiceListWrapper.View v) {
        super(context);
        this.mView = v;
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
    public void handleError(boolean isLocal, String className, int skipType, String msg) {
        mView.handleError(isLocal, className, skipType, msg);
    }

    /**
     * A reply whose class name matches none of the three logic classes is dropped without any view
     * callback.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T response,
                                                                                     P req) {
        if (RequestAppServiceLogic.class.getName().equals(className)) {
            mView.handleServiceListResult((AppServiceResult) response);
        } else if (RequestServiceNoChildLogic.class.getName().equals(className)) {
            mView.handleServiceNoChildResult((ServiceNoChildResult) response);
        } else if (RequestBannerResultLogic.class.getName().equals(className)) {
            // Carousel data arrives as a NewsContentResult because it is fetched through the
            // banner logic rather than a service-specific one.
            mView.handleCarousesResult((NewsContentResult) response);
        }
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        request(params, RequestAppServiceLogic.class);
    }

    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        request(params, RequestServiceNoChildLogic.class);
    }

    /**
     * CarouseListParams are sent with RequestBannerResultLogic, whose reply is routed to
     * handleCarousesResult above.
     */
    @Override
    public void requestCarouses(CarouseListParams params) {
        request(params, RequestBannerResultLogic.class);
    }
}
