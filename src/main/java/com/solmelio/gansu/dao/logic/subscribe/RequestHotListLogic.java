/*
 * Fetches a hot list by calling NewsRepository.getHotList directly, not through the user manager,
 * with parameters from getCommonParams. The call is wrapped in a CallableTask bound to
 * defaultCallBack and started through fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestHotListLogic extends BaseLogic {

	/**
	 * Filled once per instance, after the base constructor has run. Every later call() reuses this
	 * same object.
	 */
	private HotListParams params = getCommonParams();

	protected RequestHotListLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestHotListLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getHotList(params);
			}
		});
	}
}
