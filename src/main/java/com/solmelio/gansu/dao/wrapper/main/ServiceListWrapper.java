/*
 * Declares the contract for a service list screen. It has three request and callback pairs: the
 * service list with AppServiceResult, the no-child service list with ServiceNoChildResult, and
 * carousels. The carousel callback takes the same NewsContentResult type that the news lists use.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ServiceListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleServiceListResult(AppServiceResult bean);
        /**
         * Carousel data comes as a NewsContentResult, the type used for news lists elsewhere in
         * this package, and not as a service-specific result.
         */
        void handleCarousesResult(NewsContentResult data);
        void handleServiceNoChildResult(ServiceNoChildResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestServiceListResult(ServiceParams object);
        /**
         * Takes its own ServiceNoChildParams and is answered through handleServiceNoChildResult,
         * separately from the main service list.
         */
        void requestServiceNoChildResult(ServiceNoChildParams object);
        void requestCarouses(CarouseListParams object);
    }

}
