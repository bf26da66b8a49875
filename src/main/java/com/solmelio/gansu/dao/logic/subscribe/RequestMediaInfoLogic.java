/*
 * Retrieves media info through the user manager's getMediaInfo, using MediaInfoParams from
 * getCommonParams. The result goes to the inherited defaultCallBack through a CallableTask started
 * with fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoResult;

public class RequestMediaInfoLogic extends BaseLogic {

	private MediaInfoParams params = getCommonParams();

	protected RequestMediaInfoLogic(Context context, Messenger messenger, Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestMediaInfoLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		// A new CallableTask is created on each invokeLogic call, but every task shares this
		// instance's single params object.
		fireConcurrenceTask(new CallableTask<MediaInfoResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().getMediaInfo(params);
			}
		});
	}
}
