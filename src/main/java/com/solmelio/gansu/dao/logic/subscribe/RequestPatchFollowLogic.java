/*
 * Sends a subscribe request through the user manager's subscribeNews, with NewsSubscribeParams
 * from getCommonParams, and expects a CommonResponse. That response reaches the caller only
 * through defaultCallBack, once the CallableTask given to fireConcurrenceTask runs.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NewsSubscribeParams;

public class RequestPatchFollowLogic extends BaseLogic {
	/**
	 * Unlike most request params fields, this one is package-private. Other classes in this
	 * package can read or replace it before the task's call() reads it.
	 */
	NewsSubscribeParams params = getCommonParams();

	protected RequestPatchFollowLogic(Context context, Messenger messenger,
									  Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestPatchFollowLogic(Context context, RemoteCallbackList mListenerList,
								   Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().subscribeNews(params);
			}
		});
	}
}
