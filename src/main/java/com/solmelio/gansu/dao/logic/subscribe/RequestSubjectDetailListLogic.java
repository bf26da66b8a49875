/*
 * Fetches subject detail contents by calling NewsRepository.getSubjectPaiContents directly, not
 * through the user manager, with SubjectPaiListParams built by getCommonParams. The result is
 * passed to defaultCallBack through a CallableTask submitted with fireConcurrenceTask, and
 * invokeLogic itself returns nothing.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.SubjectPaiListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestSubjectDetailListLogic extends BaseLogic {

	/**
	 * Set once per instance after the base constructor runs, and reused by every task this object
	 * submits.
	 */
	private SubjectPaiListParams params = getCommonParams();

	protected RequestSubjectDetailListLogic(Context context, Messenger messenger,
                                            Bundle bundle) {
		super(context, messenger, bundle);
	}

	public RequestSubjectDetailListLogic(Context context, RemoteCallbackList mListenerList,
                                         Bundle params) {
		super(context, mListenerList, params);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return NewsRepository
						.getInstance(context).getSubjectPaiContents(params);
			}
		});
	}
}
