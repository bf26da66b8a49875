/*
 * Loads a channel list by code and fetches link data for single channels, then hands both to the
 * view. Link replies are kept in linkChannelMap under their channel id, so a later
 * requestLinkChannel for the same id is answered straight from memory without a new request. Both
 * the cached and the fresh path end in the view's handleLinkChannel. Errors go to the view
 * unchanged.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.main.RequestChannelListByCodeLogic;
import com.solmelio.gansu.dao.logic.main.RequestLinkChannelLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.ChildChannelWrapper;

import java.util.HashMap;

public class ChildChannelPresenter extends BasePresenter implements ChildChannelWrapper.Presenter {
    private ChildChannelWrapper.View mView;
    private HashMap<String, LinkChannelResponse> linkChannelMap = new HashMap<>(); //缓存滑动频道切换中的链接数据

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isRequest, String requestCode, int errorCode, String errorMsg) {
        mView.handleError(isRequest, requestCode, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestCode, T response, P params) {
        // Replies are told apart by comparing the request code with each logic class's full name;
        // unknown codes are ignored.
        if (RequestChannelListByCodeLogic.class.getName().equals(requestCode)) {
            mView.handleChannelListByCode((ChannelListResult) response);
        } else if (TextUtils.equals(requestCode, RequestLinkChannelLogic.class.getName())) {
            // The params that come back with the reply are cast to recover the channel id used as
            // the cache key.
            LinkChannelParams linkParams = (LinkChannelParams) params;
            LinkChannelResponse linkResponse = (LinkChannelResponse) response;
            // A put for an id already present replaces the older entry; nothing here ever removes
            // entries, so they last as long as this presenter.
            linkChannelMap.put(linkParams.getChannelId(), linkResponse);
            mView.handleLinkChannel(linkParams, linkResponse);
        }
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        request(params, RequestChannelListByCodeLogic.class);
    }

    @Override
    public void requestLinkChannel(LinkChannelParams params) {
        // Example: the first call for id "12" misses and sends a request; after that reply is
        // stored, a second call for "12" calls the view at once, with the new params object but
        // the cached response. Two calls made before the first reply arrives both miss and both
        // send requests.
        if (linkChannelMap.containsKey(params.getChannelId())){
            mView.handleLinkChannel(params, linkChannelMap.get(params.getChannelId()));
        }else {
            request(params, RequestLinkChannelLogic.class);
        }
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
}
