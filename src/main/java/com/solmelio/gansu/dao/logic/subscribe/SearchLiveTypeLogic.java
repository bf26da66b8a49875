/*
 * Searches by live type through NewsRepository.searchLiveType, bypassing the user manager, with
 * SearchLiveTypeParams from getCommonParams. The result goes to defaultCallBack from a task
 * submitted with fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class SearchLiveTypeLogic extends BaseLogic {

	private SearchLiveTypeParams params = getCommonParams();
	/**
	 * This constructor is public, while the other requests' Messenger constructors are protected.
	 * So any caller can build this one from a Messenger.
	 */
	public SearchLiveTypeLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	public SearchLiveTypeLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).searchLiveType(params);
			}
		});
	}
}
