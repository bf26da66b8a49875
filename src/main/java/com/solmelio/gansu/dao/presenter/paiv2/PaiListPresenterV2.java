/*
 * Presenter for the pai list screen that loads lists, permission checks, media ids and linked
 * channels. Each request method passes params and a logic class to the base request. handleReply
 * picks the branch whose logic class name equals the url, checks the status codes itself, and
 * either forwards the cast response to the view or reports an error. Link channel replies are kept
 * in linkChannelMap by channel id, and requestLinkChannel answers from that map before going to
 * the network.
 */
package com.solmelio.gansu.dao.presenter.paiv2;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.main.RequestLinkChannelLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListByUserIdLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListLogic;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RegisterMediaLogic;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.paiv2.RequestPaiListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiListWrapperV2;

import java.util.HashMap;

public class PaiListPresenterV2 extends BasePresenter implements PaiListWrapperV2.Presenter {

    private PaiListWrapperV2.View mView;
    /**
     * Cache of successful link channel replies keyed by channel id. Entries are added only in
     * handleReply and never removed, so later requests for a channel that already succeeded are
     * answered from memory. Failed replies are not stored, so the next request for that channel
     * tries again.
     */
    private HashMap<String, LinkChannelResponse> linkChannelMap = new HashMap<>();

    public PaiListPresenterV2(Context context, PaiListWrapperV2.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSuccess, String url, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, url, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String url, T t, P params) {
        if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), url)) {
            // Status 203 counts as an answer here as well as 200, so a 203 reply reaches
            // handleCanPaipai. Other codes report msg rather than _response as the error text.
            if (t.status == 200 || t.status == 203) {
                mView.handleCanPaipai((CanPaiPaiResponse) t);
            } else {
                mView.handleError(t._success, url, t._responseCode, t.msg);
            }
        } else if (TextUtils.equals(RequestPaiListByUserIdLogic.class.getName(), url)) {
            RequestPaiListResponse response = (RequestPaiListResponse) t;
            // A list reply needs _success, status 200 and a non-null list. A 200 reply with a null
            // list goes to handleError, so handlePaiList never receives a response without a list.
            if (response._success && response.status == 200 && response.getList() != null) {
                mView.handlePaiList(response);
            } else {
                mView.handleError(response._success, url, t._responseCode, t._response);
            }
        } else if (TextUtils.equals(RequestPaiListLogic.class.getName(), url)) {
            RequestPaiListResponse response = (RequestPaiListResponse) t;
            if (response._success && response.status == 200 && response.getList() != null) {
                mView.handlePaiList((RequestPaiListResponse) t);
            } else {
                mView.handleError(response._success, url, t._responseCode, t._response);
            }
        } else if (TextUtils.equals(RegisterMediaLogic.class.getName(), url)) {
            MediaIdCreateResponse response = (MediaIdCreateResponse) t;
            // Only status is checked for media id registration; _success is not part of the test.
            if (response.status == 200) {
                mView.handleRegisterMediaId((MediaIdCreateResponse) t);
            } else {
                mView.handleError(response._success, url, t._responseCode, t._response);

            }
        } else if (TextUtils.equals(url, RequestLinkChannelLogic.class.getName())) {
            // The params are cast back to LinkChannelParams to recover the channel id that keys
            // the cache.
            LinkChannelParams linkChannelParams = (LinkChannelParams) params;
            LinkChannelResponse linkChannelResponse = (LinkChannelResponse) t;
            if (linkChannelResponse._success && linkChannelResponse.status == 200) {
                linkChannelMap.put(linkChannelParams.getChannelId(), linkChannelResponse);
                mView.handleLinkChannel(linkChannelParams, linkChannelResponse);
            } else {
                mView.handleError(linkChannelResponse._success, url, t._responseCode, t._response);
            }

        }
    }

    @Override
    public void requestCanPaiPai(CommonParams params) {
        request(params, CanPaiPaiMediaLogic.class);
    }

    @Override
    public void requestLinkChannel(LinkChannelParams linkChannelParams) {
        // A cached reply is delivered to the view at once, without a request. Two calls for the
        // same channel made before the first reply both reach the network, because the map fills
        // only when a reply arrives.
        if (linkChannelMap.containsKey(linkChannelParams.getChannelId())) {
            mView.handleLinkChannel(linkChannelParams, linkChannelMap.get(linkChannelParams.getChannelId()));
        } else {
            request(linkChannelParams, RequestLinkChannelLogic.class);
        }
    }

    @Override
    public void requestMediaId(CommonParams params) {
        request(params, RegisterMediaLogic.class);
    }

    @Override
    public void requestPaiList(RequestPaiListParams params) {
        request(params, RequestPaiListLogic.class);
    }

    @Override
    public void requestUserPaiList(RequestPaiListParams params) {
        request(params, RequestPaiListByUserIdLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }
}
