/*
 * Searches media lists by keyword through the user manager's searchMediaList, passing
 * SearchMediaParams from getCommonParams. The result goes to the inherited defaultCallBack from a
 * CallableTask typed SubscribeRecommendListResult, which invokeLogic hands to fireConcurrenceTask.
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
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

public class SearchMediaByKeywordLogic extends BaseLogic {

	private SearchMediaParams params = getCommonParams();

	protected SearchMediaByKeywordLogic(Context context, Messenger messenger,
                                        Bundle bundle) {
		super(context, messenger, bundle);
	}

	/**
	 * The Bundle named params here is forwarded to BaseLogic and is not the params field. Neither
	 * constructor body assigns that field.
	 */
	public SearchMediaByKeywordLogic(Context context, RemoteCallbackList mListenerList,
                                     Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().searchMediaList(params);
			}
		});
	}
}
