/*
 * Requests the recommended media list through the user manager's getSyncedRecommendMediaList and
 * returns it to defaultCallBack as the task's result. Its parameter type,
 * RecommendMediaListParams, is imported from the response package rather than a params package.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

public class RequestRecommendListLogic extends BaseLogic {

	/**
	 * Package-private, and initialized after the base constructor returns but before either
	 * constructor body finishes.
	 */
	RecommendMediaListParams params = getCommonParams();

	protected RequestRecommendListLogic(Context context, Messenger messenger, Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestRecommendListLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().getSyncedRecommendMediaList(params);
			}
		});
	}
}
