/*
 * Requests a list from the user manager's getHotMediaList, using HotListParams from
 * getCommonParams. The result goes to defaultCallBack once the task submitted to
 * fireConcurrenceTask runs.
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

public class RequestKeywordListLogic extends BaseLogic {

	private HotListParams params = getCommonParams();

	protected RequestKeywordListLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestKeywordListLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		// The type argument NewsContentResult is not checked against what call() returns. Because
		// call() is declared to return Object, the compiler accepts any value from
		// getHotMediaList.
		fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().getHotMediaList(params);
			}
		});
	}
}
