/*
 * Adds a letter through the media manager. PaiAddLetterParams come from getCommonParams at
 * construction. invokeLogic submits a CommonResponse task that calls addLetter and is built with
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddLetterParams;

public class PaiAddLetterLogic extends BaseLogic {

    /**
     * Both constructors assign this, and nothing in this class reassigns it.
     */
    private PaiAddLetterParams params;

    /**
     * Because this constructor is protected, code outside this package must subclass to use the
     * Messenger form. The RemoteCallbackList form is public.
     */
    protected PaiAddLetterLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiAddLetterLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getMediaManager().addLetter(params);
            }
        });
    }

}
