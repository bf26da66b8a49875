/*
 * Cancels a praise through the media manager. PaiAddPraiseParams are read through getCommonParams
 * at construction. invokeLogic submits a PaiPraiseResponse task that calls cancelPraise and
 * carries defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddPraiseParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiPraiseResponse;

public class PaiDelPraiseLogic extends BaseLogic {

    /**
     * This reuses the add-praise params type, so the same fields describe both adding and
     * cancelling a praise.
     */
    private PaiAddPraiseParams params;

    protected PaiDelPraiseLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiDelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PaiPraiseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Apart from calling cancelPraise instead of addPraise, this class matches
                // PaiAddPraiseLogic statement for statement.
                return NewsRepository.getInstance(context).getMediaManager().cancelPraise(params);
            }
        });
    }

}
