/*
 * Fetches a gathered media content list through the user manager's getMediaContentGather, with
 * MediaGatherListParams from getCommonParams. invokeLogic only passes a CallableTask tied to
 * defaultCallBack to fireConcurrenceTask. The repository is looked up inside call(), when the task
 * runs.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;

public class RequestMediaContentGatherListLogic extends BaseLogic {

	/**
	 * The no-gather request uses the same params type. Only the user-manager method called in
	 * call() differs.
	 */
	private MediaGatherListParams params = getCommonParams();

	protected RequestMediaContentGatherListLogic(Context context, Messenger messenger,
												 Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestMediaContentGatherListLogic(Context context, RemoteCallbackList mListenerList,
											  Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<MediaContentListGatherResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getUserManager().getMediaContentGather(params);
			}
		});
	}
}
