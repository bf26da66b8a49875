/*
 * Fetches a media group list for the given MediaGroupListParams through the user manager's
 * getGroupMediaList. The result reaches the caller only through defaultCallBack, since invokeLogic
 * returns nothing after handing the CallableTask to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGroupListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;

public class RequestMediaGroupListLogic extends BaseLogic {

	/**
	 * Built once from getCommonParams after the base constructor runs. The parameterless matrix
	 * request calls a different repository method, getMediaGroupList.
	 */
	private MediaGroupListParams params = getCommonParams();

	protected RequestMediaGroupListLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestMediaGroupListLogic(Context context, RemoteCallbackList mListenerList,
			Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<MediaGroupListResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().getGroupMediaList(params);
			}
		});
	}
}
