/*
 * Requests a push URL through the user manager's getPushUrl, passing RequestPushUrlParams from
 * getCommonParams. The GetPushUrlResult-typed outcome is reported through defaultCallBack from the
 * task submitted to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;

public class RequestPushUrlLogic extends BaseLogic {

	private RequestPushUrlParams params = getCommonParams();

	/**
	 * Both constructors only forward to BaseLogic. This Messenger one is protected, so code
	 * outside this package and its subclasses uses the RemoteCallbackList form.
	 */
	protected RequestPushUrlLogic(Context context, Messenger messenger, Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestPushUrlLogic(Context context, RemoteCallbackList mListenerList,
							   Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<GetPushUrlResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().getPushUrl(params);
			}
		});
	}
}
