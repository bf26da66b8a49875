package com.solmelio.gansu.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.dao.model.events.LocalNewsEvent;
import com.solmelio.gansu.dao.model.params.news.LocalNewsParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.presenter.news.LocalNewsPersenter;
import com.solmelio.gansu.dao.wrapper.news.HomeNewsFragmentWrapper;
import com.solmelio.gansu.dao.wrapper.news.LocalNewsWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.ChannelDialogFragment;
import com.solmelio.gansu.news.fragment.NewsFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The local channel (alias "sz"): the news of one of its cities. The cities come from the server; the
 * first shows until another is picked in the city grid above the list, whose name then titles the home
 * bar's tab.
 */
@Route(path = "/main/LocalNewsFragment")
public class LocalNewsFragment extends NewsFragment {

    private LocalNewsPersenter localNewsPresenter;
    private ArrayList<ChannelBean> cities;
    private TextView cityName;

    /** The answers about the channel's cities come to a view of their own: the fragment is the news presenter's. */
    private final LocalNewsWrapper.View citiesView = new LocalNewsWrapper.View() {
        @Override
        public void handleLocalNewsList(ChannelListResult result) {
            showCities(result);
        }

        @Override
        public void handleCityCode(Map<String, Integer> cityButtonMap, Map<String, Integer> cityCodeMap) {
        }

        @Override
        public void setPresenter(LocalNewsWrapper.Presenter presenter) {
            localNewsPresenter = (LocalNewsPersenter) presenter;
        }

        @Override
        public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
            LocalNewsFragment.this.handleError(isSuccess, requestLogic, errorCode, errorMsg);
        }
    };

    /** The cities are asked for first; then the list is the shown city's. */
    @Override
    protected void loadFirstPage() {
        if (cities != null) {
            super.loadFirstPage();
            return;
        }
        if (localNewsPresenter == null) {
            localNewsPresenter = new LocalNewsPersenter(context, citiesView);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        LocalNewsParams params = new LocalNewsParams();
        params.setCode(((ChannelBean) getArguments().getParcelable("channel")).getAlias());
        localNewsPresenter.requestLocalNewsList(params);
    }

    private void showCities(ChannelListResult result) {
        if (result.getList() == null || result.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        cities = new ArrayList<>(result.getList());
        View header = LayoutInflater.from(context).inflate(R.layout.item_local_city, recyclerView, false);
        cityName = header.findViewById(R.id.city_name);
        cityName.setOnClickListener(v -> pickCity());
        wrapperAdapter.addHeaderView(header);
        showCity(cities.get(0));
    }

    private void pickCity() {
        ChannelDialogFragment dialog = ChannelDialogFragment.newInstance(cities);
        dialog.setOnChannelSelectedListener((List<ChannelBean> channels) -> {
            for (ChannelBean city : channels) {
                if (city.isSelect()) {
                    EventBus.getDefault().post(new LocalNewsEvent(city, 0));
                    showCity(city);
                }
            }
        });
        dialog.show(getChildFragmentManager(), ChannelDialogFragment.class.getSimpleName());
    }

    private void showCity(ChannelBean city) {
        for (ChannelBean each : cities) {
            each.setSelect(each == city);
        }
        cityName.setText(city.getName());
        getArguments().putParcelable("channel", city);
        super.loadFirstPage();
    }

    /** The city header stays reachable, even where the city has no news, so another city can be picked. */
    @Override
    public void handleNewsListResult(NewsContentResult result) {
        super.handleNewsListResult(result);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /** A city's news come from the server each time, never from a cached page. */
    @Override
    protected void requestNewsListResult(HomeNewsFragmentWrapper.Presenter presenter, NewsContentListParams params) {
        ((NewsFragmentPresenter) presenter).localNewsListResult(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localNewsPresenter != null) {
            localNewsPresenter.stop();
        }
    }
}
