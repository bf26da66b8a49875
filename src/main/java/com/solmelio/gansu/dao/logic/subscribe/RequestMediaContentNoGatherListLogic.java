/*
 * Requests a media list through the user manager's getMediaGatherList and delivers a
 * NewsContentResult-typed task result to defaultCallBack. Parameters come from getCommonParams
 * when the instance is built. The request runs only when the submitted task's call() is invoked.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestMediaContentNoGatherListLogic extends BaseLogic {

	private MediaGatherListParams params = getCommonParams();

	protected RequestMediaContentNoGatherListLogic(Context context, Messenger messenger,
									 Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestMediaContentNoGatherListLogic(Context context, RemoteCallbackList mListenerList,
						  Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				// Calls getMediaGatherList. The gather-list request calls getMediaContentGather
				// with the same params type.
				return NewsRepository
						.getInstance(context).getUserManager().getMediaGatherList(params);
			}
		});
	}
}
