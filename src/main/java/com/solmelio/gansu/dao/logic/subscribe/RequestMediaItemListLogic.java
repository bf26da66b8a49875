/*
 * Loads a media item list from the user manager's getMediaItemList with MediaItemListParams and
 * hands it to defaultCallBack. The task is typed SubscribeRecommendListResult, the same result
 * type the recommend and search requests use.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

public class RequestMediaItemListLogic extends BaseLogic {

	private MediaItemListParams params = getCommonParams();

	protected RequestMediaItemListLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestMediaItemListLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {
			@Override
			public Object call() {
				// NewsRepository.getInstance(context) is resolved inside call(), each time the
				// task runs, using the context held by the base class.
				return NewsRepository
						.getInstance(context).getUserManager().getMediaItemList(params);
			}
		});
	}
}
