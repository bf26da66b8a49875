/*
 * Searches media items through the user manager's searchMediaItems, with SearchMediaItemParams
 * from getCommonParams. The result goes to defaultCallBack through a task submitted with
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

public class SearchMediaItemLogic extends BaseLogic {

	private SearchMediaItemParams params = getCommonParams();

	protected SearchMediaItemLogic(Context context, Messenger messenger, Bundle bundle) {
		super(context, messenger, bundle);
	}

	public SearchMediaItemLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		// The SubscribeRecommendListResult type argument is not enforced here. Because call()
		// returns Object, the compiler does not check the repository's return value against it.
		fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().searchMediaItems(params);
			}
		});
	}
}
