/*
 * Sends a shot submission through UploadShotLogic and relays the outcome to the view. uploadShot
 * hands the params to the inherited request method, and replies come back through
 * handleSuccessReply or handleError. Upload progress goes to the base class first and is then
 * logged. start and stop pass the stored context to the base lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.logic.shot.UploadShotLogic;
import com.solmelio.gansu.dao.model.params.shot.ShotSubmitParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.shot.UploadShotWrapper;

public class UploadShotPresenter extends BasePresenter implements
        UploadShotWrapper.Presenter {
    private UploadShotWrapper.View mView;
    /**
     * Kept here so start and stop pass the same context the constructor received.
     */
    private final Context mContext;

    public UploadShotPresenter(Context context,
                               UploadShotWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type,
                            String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicName, T response, P request) {
        // Replies are matched by comparing logicName with the fully qualified name of the logic
        // class, and a reply from any other logic is ignored. A response that is not a
        // CommonResponse would throw ClassCastException.
        if (UploadShotLogic.class.getName().equals(logicName)) {
            mView.handleSuccess((CommonResponse) response);
        }

    }

    @Override
    protected void handleUploadProcess(String logicName, long progress,
                                       long total, boolean isFinish) {
        // The base handling runs before logging, so a progress value of 1024 with a total of 2048
        // reaches the base class first and is then logged as "total:2048,current:1024".
        super.handleUploadProcess(logicName, progress, total, isFinish);
        LogUtils.log("UploadShotPresenter,total:" + total + ",current:" + progress);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void uploadShot(ShotSubmitParams params) {
        request(params, UploadShotLogic.class);

    }

}
