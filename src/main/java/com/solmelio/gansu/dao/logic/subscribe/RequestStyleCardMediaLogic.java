/*
 * Searches media through the user manager's searchMedia, with SearchMediaParams, and delivers a
 * NewsContentResult-typed result to defaultCallBack. The keyword search request uses the same
 * params type, but it calls searchMediaList and expects SubscribeRecommendListResult instead.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestStyleCardMediaLogic extends BaseLogic {

	private SearchMediaParams params = getCommonParams();

	protected RequestStyleCardMediaLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestStyleCardMediaLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		// Only the task is created here. The search itself runs when the submitted task's call()
		// is invoked.
		fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().searchMedia(params);
			}
		});
	}
}
