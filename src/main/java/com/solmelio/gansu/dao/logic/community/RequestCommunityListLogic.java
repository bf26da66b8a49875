/*
 * Loads a page of community posts. The constructor reads CommunityListParams from the bundle with
 * getCommonParams. invokeLogic then hands fireConcurrenceTask a CallableTask tied to
 * defaultCallBack that makes one repository call.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.community.CommunityListParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;

/**
 * 社区帖子列表
 */
public class RequestCommunityListLogic extends BaseLogic {
    private CommunityListParams params;

    public RequestCommunityListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommunityListBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The request goes through the repository's getArticleManager() member, and the
                // CommunityListBean it returns becomes the task's result.
                return NewsRepository.getInstance(context).getArticleManager().getBbsContentList(params);
            }
        });
    }
}
