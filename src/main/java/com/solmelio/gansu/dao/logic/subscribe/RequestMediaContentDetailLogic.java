/*
 * Loads a single media content detail from the user manager's getMediaContentDetail, using
 * MediaContentDetailParams from getCommonParams. invokeLogic submits a CallableTask wired to
 * defaultCallBack through fireConcurrenceTask. The result therefore reaches that callback, since
 * invokeLogic itself returns nothing.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class RequestMediaContentDetailLogic extends BaseLogic {

	private MediaContentDetailParams params = getCommonParams();

	/**
	 * This constructor is protected, so only subclasses and this package can build the request
	 * from a Messenger. Other code must use the public RemoteCallbackList constructor below.
	 */
	protected RequestMediaContentDetailLogic(Context context, Messenger messenger,
											 Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestMediaContentDetailLogic(Context context, RemoteCallbackList mListenerList,
										  Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<MediaBean>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().getMediaContentDetail(params);
			}
		});
	}
}
