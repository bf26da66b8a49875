/*
 * Runs the news tab's requests. Each request method hands params and a logic class to the
 * inherited request helper, and handleSuccessReply casts each reply by logic class name and passes
 * it to the view. Link-channel replies are also kept in a map keyed by channel id, so a later
 * requestLinkChannel for the same channel is answered from memory without a network call, for as
 * long as this presenter lives. Every error is forwarded to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.logic.main.RequestChannelListLogic;
import com.solmelio.gansu.dao.logic.main.RequestLinkChannelLogic;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RegisterMediaLogic;
import com.solmelio.gansu.dao.logic.uar.RequestHotSearchLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;

import java.util.HashMap;

public class MainNewsFragmentPresenter extends BasePresenter implements MainNewsFragmentWrapper.Presenter {
    /**
     * The view that receives every result and error; it is set once in the constructor.
     */
    private MainNewsFragmentWrapper.View mView;
    private boolean isFirst = true;

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * In-memory cache of link-channel replies keyed by channel id. Entries are added on each reply
     * and never removed here, so a repeated reply overwrites the earlier one.
     */
    private HashMap<String, LinkChannelResponse> linkChannelMap = new HashMap<>();

    @Override
    public void cacheChannelResult(ChannelListParams params, ChannelListResult result) {
        // A new LocalDataManager is created on each call to save the channel list under these
        // params.
        LocalDataManager localDataManager = new LocalDataManager(context);
        localDataManager.saveChannelListResult(params, result);
    }

    @Override
    public void handleError(boolean reflash, String requestCode, int code, String reason) {
        mView.handleError(reflash, requestCode, code, reason);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestCode, T result, P params) {
        if (RequestChannelListLogic.class.getName().equals(requestCode)) {
            mView.handleChannelResult((ChannelListResult) result);
        } else if (TextUtils.equals(requestCode, RequestLinkChannelLogic.class.getName())) {
            LinkChannelParams channelParams = (LinkChannelParams) params;
            LinkChannelResponse response = (LinkChannelResponse) result;
            // The reply is cached before the view is notified, so a repeat request issued from the
            // view's handler is served from the map.
            linkChannelMap.put(channelParams.getChannelId(), response);
            mView.handleLinkChannel(channelParams, response);

        } else if (RequestHotSearchLogic.class.getName().equals(requestCode)) {
            mView.handleHotSearchResult((GetHotSearchListResponse) result);
        } else if (CanPaiPaiMediaLogic.class.getName().equals(requestCode)) {
            //查询是否参与派派
            mView.handleCanPaiPai((CanPaiPaiResponse) result);
        } else if (TextUtils.equals(RegisterMediaLogic.class.getName(), requestCode)) {
            MediaIdCreateResponse mediaIdCreateResponse = (MediaIdCreateResponse) result;
            mView.handleRegisterMediaId(mediaIdCreateResponse);
        }
    }

    @Override
    public void requestCanPaiPai(CommonParams params) {
        request(params, CanPaiPaiMediaLogic.class);
    }

    @Override
    public void requestChannelResult(ChannelListParams params) {
        request(params, RequestChannelListLogic.class);
    }

    @Override
    public void requestHotSearch(GetHotSearchListParams params) {
        request(params, RequestHotSearchLogic.class);
    }

    @Override
    public void requestLinkChannel(LinkChannelParams params) {
        // A cached channel gets the same handleLinkChannel callback as a fresh reply, so the view
        // handles both paths alike.
        if (linkChannelMap.containsKey(params.getChannelId())) {
            mView.handleLinkChannel(params, linkChannelMap.get(params.getChannelId()));
        } else {
            request(params, RequestLinkChannelLogic.class);
        }
    }

    @Override
    public void requestMediaId(CommonParams params) {
        request(params, RegisterMediaLogic.class);
    }

    @Override
    public void start() {
        // The presenter registers itself with the view before onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
