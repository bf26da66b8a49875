/*
 * Drives a list screen's requests: all pai, own pai, pai by user, the general list, the collect
 * list, permission to pai, media id registration and link channel lookup. Each request method
 * forwards its params with one logic class to the base request. handleReply then picks the branch
 * whose class name equals classId. It overrides handleReply rather than handleSuccessReply, so it
 * checks success and status itself and turns failures into view errors. Link channel responses are
 * cached per channel id, and that cache is shared between requestLinkChannel and handleReply.
 */
package com.solmelio.gansu.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.main.RequestLinkChannelLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestCollectListLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListByUserIdLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListLogic;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.RegisterMediaLogic;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiListWrapper;

import java.util.HashMap;

public class PaiListPresenter extends BasePresenter implements PaiListWrapper.Presenter {
	private PaiListWrapper.View mView;
	/**
	 * Link channel responses keyed by channel id. The map is filled only in handleReply and read
	 * in requestLinkChannel, and nothing here removes an entry, so each one lasts as long as this
	 * presenter.
	 */
	private HashMap<String, LinkChannelResponse> linkChannelMap = new HashMap<>();


	public PaiListPresenter(Context context, PaiListWrapper.View view) {
		super(context);
		mView = view;
	}

	@Override
	public void requestAllPaiList(ObtainAllPaiParams params) {
		request(params, ObtainAllPaiLogic.class);
	}

	@Override
	public void requestCanPaiPai(CommonParams params) {
		request(params, CanPaiPaiMediaLogic.class);
	}

	@Override
	public void requestMediaId(CommonParams params) {
		request(params, RegisterMediaLogic.class);
	}

	@Override
	public void requestMyPaiList(GetMyPaipaiParams params) {
		request(params, GetMyPaipaiListLogic.class);
	}

	@Override
	public void requestLinkChannel(LinkChannelParams params) {
		// A cached channel is answered at once through the view, with no new request. A channel
		// whose last response failed was never stored, so it is requested again.
		if (linkChannelMap.containsKey(params.getChannelId())) {
			mView.handleLinkChannel(params, linkChannelMap.get(params.getChannelId()));
		} else {
			request(params, RequestLinkChannelLogic.class);
		}
	}

	@Override
	public void requestUserPaiList(RequestPaiListParams params) {
		request(params, RequestPaiListByUserIdLogic.class);
	}

	@Override
	public void requestPaiList(RequestPaiListParams params) {
		request(params, RequestPaiListLogic.class);
	}

	@Override
	public void requestCollectList(RequestPaiListParams params) {
		request(params, RequestCollectListLogic.class);
	}

	@Override
	public void handleError(boolean isNet, String error, int code, String msg) {
		mView.handleError(isNet, error, code, msg);
	}

	@Override
	protected <T extends BaseResponse, P extends Parcelable> void handleReply(String classId, T
			baseResult, P baseParams) {
		if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), classId)) {
			// Both 200 and 203 count as allowed. Any other status, for example 500, goes to the
			// view as an error carrying classId, the response code and the server msg.
			if (baseResult.status == 200 || baseResult.status == 203) {
				mView.handleCanPaipai((CanPaiPaiResponse) baseResult);
			} else {
				mView.handleError(baseResult._success, classId, baseResult._responseCode, baseResult.msg);
			}
		} else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), classId)) {
			// A reply is an error when it did not succeed, its status is not 200 or its list is
			// null. For example, status 200 with a null list still goes to handleError, which gets
			// the raw _response rather than msg.
			if (!((NewsContentResult) baseResult)._success || ((NewsContentResult) baseResult).status != 200 || ((NewsContentResult) baseResult).getList() == null) {
				mView.handleError(((NewsContentResult) baseResult)._success, classId, baseResult._responseCode, baseResult._response);
			} else {
				mView.handlePaiList((NewsContentResult) baseResult);
			}
		} else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), classId)) {
			if (!((NewsContentResult) baseResult)._success || ((NewsContentResult) baseResult).status != 200 || ((NewsContentResult) baseResult).getList() == null) {
				mView.handleError(((NewsContentResult) baseResult)._success, classId, baseResult._responseCode, baseResult._response);
			} else {
				mView.handlePaiList((NewsContentResult) baseResult);
			}
		} else if (TextUtils.equals(RegisterMediaLogic.class.getName(), classId)) {
			// Only status 200 counts here, and _success is not checked before the result is passed
			// on.
			if (((MediaIdCreateResponse) baseResult).status == 200) {
				mView.handleRegisterMediaId((MediaIdCreateResponse) baseResult);
			} else {
				mView.handleError(((MediaIdCreateResponse) baseResult)._success, classId, baseResult._responseCode, baseResult._response);
			}
		} else if (TextUtils.equals(RequestLinkChannelLogic.class.getName(), classId)) {
			LinkChannelParams params = (LinkChannelParams) baseParams;
			LinkChannelResponse response = (LinkChannelResponse) baseResult;
			// The response is stored only when it succeeded with status 200, before the view is told.
			if (response._success && response.status == 200) {
				linkChannelMap.put(params.getChannelId(), response);
			}
			// The view is called on failure as well, so it must check the response itself.
			mView.handleLinkChannel(params, response);
		} else if (logicEquals(classId, RequestPaiListByUserIdLogic.class) || logicEquals(classId,
				RequestPaiListLogic.class) || logicEquals(classId, RequestCollectListLogic.class)) {
			if (!((NewsContentResult) baseResult)._success || ((NewsContentResult) baseResult).status != 200 || ((NewsContentResult) baseResult).getList() == null) {
				mView.handleError(((NewsContentResult) baseResult)._success, classId, baseResult._responseCode, baseResult._response);
			} else {
				mView.handlePaiList((NewsContentResult) baseResult);
			}
		}
	}

	@Override
	public void start() {
		// setPresenter runs before the base onStart, so the view already holds this presenter when
		// the base lifecycle starts.
		mView.setPresenter(this);
		onStart(context);

	}

	@Override
	public void stop() {
		onStop(context);
	}
}
