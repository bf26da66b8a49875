/*
 * Fetches the integral rule from the live manager of the NewsRepository singleton on a concurrent
 * task. It follows the same construction and dispatch pattern as the detail request but takes
 * IntegralRuleParams as input.
 */
package com.solmelio.gansu.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;

public class IntegralRuleLogic extends BaseLogic {

    /**
     * Set after super returns; the anonymous task in invokeLogic reads this field through the
     * enclosing instance when call runs.
     */
    private IntegralRuleParams ruleParams = getCommonParams();

    protected IntegralRuleLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public IntegralRuleLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<IntegralRuleResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLiveManager().getIntegralRule(ruleParams);
            }
        });
    }
}
