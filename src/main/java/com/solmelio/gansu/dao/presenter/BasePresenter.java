/*
 * Connects a presenter to ALogicService in another process over AIDL and turns replies into hook
 * calls for subclasses. Each request is a Bundle naming a logic class; requestData sends it if the
 * service is bound and otherwise queues it in requestCache and rebinds, and onServiceConnected
 * replays that queue. Replies reach onReplayAidlInterface, move to the main thread, and are
 * dispatched by code in handleReply. The handleReply overload for finished requests matches them
 * against requestingList, posts login and follow events, then picks handleSuccessReply or
 * handleError. The constructor starts binding; onStop cancels outstanding requests and unbinds.
 */
package com.solmelio.gansu.dao.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.solmelio.gansu.common.OnReplayAidlInterface;
import com.solmelio.gansu.common.SendRequestAidlInterface;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.http.logic.ALogicService;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ServiceUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BasePresenter implements IBasePresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Identity hash as text; it is stamped on every request and used as the listener cookie, so it
     * ties replies to this presenter.
     */
    private final String presenterId = String.valueOf(System.identityHashCode(this));
    private SendRequestAidlInterface sendRequestAidl;
    /**
     * Requests sent and not yet answered. It is created lazily. The finished-reply handler removes
     * one matching entry per reply, and onStop sends a cancel for each entry left.
     */
    protected List<Bundle> requestingList;
    /**
     * True only between onServiceConnected and a disconnect or onStop; it stops the listener from
     * being registered twice on one binding.
     */
    private boolean serviceBinded = false;
    /**
     * Requests made while unbound; onServiceConnected resends them and onStop clears them.
     */
    private List<Bundle> requestCache;

    public boolean isDown = false;
    //列表请求页码
    public int pageNum = 1;
    //列表请求页面数量
    public int pageSize= 10;
    //列表请求数据总量
    public int total = 0;

    protected Context context;

    /**
     * Set only by requestWithoutIPC; the two progress callbacks below write their values into it.
     */
    private Bundle bundle;

    /**
     * Binding starts here, so requests made right after construction normally land in requestCache
     * until the connection arrives.
     */
    public BasePresenter(Context context){
        this.context = context;
        requestCache = new ArrayList<>();
        onStart(context);
    }

    /**
     * Progress is written into the shared bundle and handled on the caller's thread; it does not
     * take the main-thread hop used by onReplayAidlInterface.
     */
    public DownloadManager.DownloadListener downloadProcessCallback = (currentSize, totalSize, result) -> {
        bundle.putLong("download_currentSize", currentSize);
        bundle.putLong("download_totalSize", totalSize);
        bundle.putBoolean("download_result", result);
        handleReply(134, bundle);
    };

    public DownloadManager.ProgressCallback uploadProcessCallback = (currentSize, totalSize, result) -> {
        bundle.putLong("upload_currentSize", currentSize);
        bundle.putLong("upload_totalSize", totalSize);
        bundle.putBoolean("upload_result", result);
        handleReply(135, bundle);
    };

    protected boolean equalClass(String className, Class<?> classType){
        return TextUtils.equals(className, classType.getName());
    }

    /**
     * Hook for a finished request with status 200 (or the 203 exception); the default does
     * nothing.
     */
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T ret, P param) {

    }

    protected void handleOssSuccess(String ossPath) {
    }

    protected void handleOssFailed(String ossPath) {
    }

    protected void handleOssProcess(String ossPath, long currentSize, long totalSize) {
    }

    protected void handleDownloadProcess(String downloadPath, long currentSize, long totalSize, boolean result) {
    }

    protected void handleUploadProcess(String uploadPath, long currentSize, long totalSize, boolean result) {
    }

    private OnReplayAidlInterface onReplayAidlInterface = new OnReplayAidlInterface.Stub() {
        @Override
        public void handleReplay(int what, Bundle bundle) {
            // A null reply is dropped before any scheduling.
            if (bundle == null) return;
            // Deliver the remote reply on the main thread
            Observable.<Bundle>create(emitter -> emitter.onNext(bundle)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bundle>() {
                public void onSubscribe(Disposable d) {
                }

                public void onNext(Bundle t) {
                    BasePresenter.this.handleReply(what, t);
                }

                public void onError(Throwable e) {
                }

                public void onComplete() {
                }
            });
        }
    };

    /**
     * Sets the class loader first so Parcelable values in the bundle can be read. Codes 134 and
     * 135 carry the progress keys written by the callbacks above, 130 is a finished request, and
     * 131 to 133 report progress, failure and success for the path found under request_logic.
     */
    private void handleReply(int what, Bundle bundle) {
        bundle.setClassLoader(context.getClassLoader());
        String requestLogic = bundle.getString("request_logic");
        switch (what){
            case 134:
                long currentSize = bundle.getLong("download_currentSize");
                long totalSize = bundle.getLong("download_totalSize");
                boolean result = bundle.getBoolean("download_result");
                handleDownloadProcess(requestLogic, currentSize, totalSize, result);
                break;
            case 135:
                long currentSizeUpload = bundle.getLong("upload_currentSize");
                long totalSizeUpload = bundle.getLong("upload_totalSize");
                boolean resultUpload = bundle.getBoolean("upload_result");
                handleUploadProcess(requestLogic, currentSizeUpload, totalSizeUpload, resultUpload);
                break;
            case 130:
                handleReply(bundle);
                this.requestCache.remove(bundle);
                break;
            case 131:
                long currentSize1 = bundle.getLong("currentSize");
                long totalSize1 = bundle.getLong("totalSize");
                handleOssProcess(requestLogic, currentSize1, totalSize1);
                break;
            case 132:
                handleOssFailed(requestLogic);
                break;
            case 133:
                handleOssSuccess(requestLogic);
                break;
            default:
                LogUtils.info(TAG + " handleMessage type default, nothing to do.");
                break;
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            try {
                // A repeated connect on a live binding is ignored, so the cache is not replayed
                // twice.
                if (serviceBinded) return;
                LogUtils.debug("onServiceConnected");
                sendRequestAidl = SendRequestAidlInterface.Stub.asInterface(binder);
                sendRequestAidl.registerListener(onReplayAidlInterface, presenterId);
                serviceBinded = true;

                // 重新绑定service，处理未完成的请求
                for(Bundle bundle : requestCache){
                    // Entries are not removed from requestCache here, so they stay queued until a
                    // reply removes them or onStop clears the cache.
                    sendRequest(bundle, false);
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            try {
                LogUtils.debug("onServiceDisconnected");
                serviceBinded = false;
                sendRequestAidl.unRegisterListener(onReplayAidlInterface);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Changes the caller's bundle in place by adding the presenter id and the cancel flag. It
     * needs sendRequestAidl to be set. A RemoteException is only logged, and the bundle stays in
     * requestingList.
     */
    private void sendRequest(Bundle bundle, boolean isCancel){
        try {
            bundle.putString("presenter", presenterId);
            bundle.putBoolean("is_cancel_request", isCancel);
            sendRequestAidl.sendRequest(bundle);
        }
        catch (RemoteException e)
        {
            LogUtils.debug(TAG + " send msg to remote process exception");
        }
    }

    public int getTotal() {
        return total;
    }

    //获取加载状态
    public boolean isDown() {
        return isDown;
    }

    /**
     * The category is this process's pid. The call is skipped when already bound or when context
     * is null, and BIND_AUTO_CREATE creates the service if needed.
     */
    protected void onStart(Context context){
        if (!serviceBinded && context != null){
            Intent intent = new Intent();
            intent.setClass(context, ALogicService.class);
            LogUtils.debug("process id " + android.os.Process.myPid());
            intent.addCategory(String.valueOf(android.os.Process.myPid()));
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    protected void onStop(Context context){
        try {
            // A presenter stopped before its service connected has no listener and sent nothing.
            if (sendRequestAidl != null) sendRequestAidl.unRegisterListener(onReplayAidlInterface);

            // 取消请求
            if (sendRequestAidl != null && requestingList != null && !requestingList.isEmpty()) {
                for(Bundle bundle : requestingList) {
                    // Each outstanding bundle is resent with is_cancel_request set to true.
                    sendRequest(bundle,  true);
                }
                requestingList.clear();
            }

            // If unbinding throws, the catch skips the two resets below and serviceBinded stays
            // true.
            context.unbindService(connection);
            serviceBinded = false;
            requestCache.clear();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    protected boolean logicEquals(String logic, Class<?> cls){
        return TextUtils.equals(logic, cls.getName());
    }

    protected void request(Class<?> clazz){
        request(null, null, clazz);
    }

    protected <P extends Parcelable> void request(P param, Class<?> clazz){
        // The parameter goes under logic_param_key, the same key the finished-reply handler reads
        // back as param.
        request(param, "logic_param_key", clazz);
    }

    private <P extends Parcelable> void request(P param, String paramKey, Class<?> clazz){
        Bundle bundle = new Bundle();
        // If there is no parameter or no key, the bundle holds only the logic name.
        if (param != null && !TextUtils.isEmpty(paramKey)) {
            bundle.putParcelable(paramKey, param);
        }
        bundle.putString("request_logic", clazz.getName());
        requestData(bundle);
    }

    protected void requestData(Bundle bundle){
        if (requestingList == null){
            requestingList = new ArrayList<>();
        }
        // The request is recorded as outstanding before it is sent or queued, so onStop can cancel
        // it either way.
        requestingList.add(bundle);

        // The request is sent only if the binding flag is set and the service is also running.
        if (serviceBinded && ServiceUtils.isServiceRunning(context, ALogicService.class.getName())) {
            sendRequest(bundle, false);
        } else{
            requestCache.add(bundle);
            // Resetting the flag lets onStart call bindService again, and lets the connection
            // callback pass its guard and replay the cache.
            serviceBinded = false;
            onStart(context);
        }
    }

    /**
     * Runs the logic by reflection. The class named in "request_logic" must declare a (Context,
     * RemoteCallbackList, Bundle) constructor; it gets a list holding only this presenter's
     * listener, so replies come back as from ALogicService. The Bundle is kept in a field shared
     * by the progress callbacks, so a later call replaces it.
     */
    protected void requestWithoutIPC(Bundle bundle) {
        try
        {
            this.bundle = bundle;
            bundle.setClassLoader(this.getClass().getClassLoader());
            // An unknown class, a missing constructor or a failed cast all end in the catch below
            // and are reported as error 500.
            Class<?> cls = Class.forName(bundle.getString("request_logic"));
            Constructor<?> constructor = cls.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);
            constructor.setAccessible(true);
            RemoteCallbackList<OnReplayAidlInterface> listeners = new RemoteCallbackList<>();
            listeners.register(onReplayAidlInterface, presenterId);
            bundle.putString("presenter", presenterId);
            BaseLogic logic = (BaseLogic)constructor.newInstance(context, listeners, bundle);
            logic.setDownloadProcessCallback(downloadProcessCallback);
            logic.setUploadProcessCallback(uploadProcessCallback);
            if( logic != null ) {
                // A cancel request calls cancelTask and is not added to requestingList.
                if (bundle.getBoolean("is_cancel_request")) {
                    logic.cancelTask();
                } else {
                    if (requestingList == null) {
                        requestingList = new ArrayList<>();
                    }
                    requestingList.add(bundle);
                    logic.invokeLogic();
                }
            }
        }
        catch (Exception e)
        {
            LogUtils.debug(TAG + " send msg to remote process exception");
            handleError(false, bundle != null ? bundle.getString("request_logic") : null, 500, e.getMessage());
        }
    }

    private void handleReply(Bundle ret) {
        ret.setClassLoader(context.getClassLoader());
        // With nothing outstanding, the reply is dropped. This covers replies that arrive after
        // onStop has cleared the list.
        if ( requestingList == null || requestingList.isEmpty() ) return;
        String requestLogic = ret.getString("request_logic");
        String errMsg = ret.getString("error");
        Parcelable param = ret.getParcelable("logic_param_key");
        BaseResponse response = ret.getParcelable("ret");

        // Only the first entry whose logic name matches (ignoring case) is removed. For example,
        // two pending UserInfoLogic requests need two replies to clear both.
        for(Iterator<Bundle> it = requestingList.iterator(); it.hasNext();){
            Bundle currentBundle = it.next();
            String currentLogic = currentBundle.getString("request_logic");
            if( currentLogic != null && currentLogic.equalsIgnoreCase( requestLogic ) ) {
                it.remove();
                break;
            }
        }

        try{
            // 判断用户是否登录过期
            if (TextUtils.equals(requestLogic, UserInfoLogic.class.getName()) && response != null
                    && (response.status == 3001 || response.status == 3002)){
                // Either of the two statuses clears the stored user and posts a LoginSuccessEvent
                // with null.
                UserManager.getInstance().setUserInfo(null);
                EventBus.getDefault().post(new LoginSuccessEvent(null));
            }

            if (response == null) {
                // With no response object, the reply's error string is reported with code 500, or
                // a default message if that string is empty.
                handleError(false, requestLogic, 500, TextUtils.isEmpty(errMsg) ? "网络请求异常" : errMsg);
                return;
            }

            // 添加，取消关注事件处理
            if (response.is_success() && (response.status == 200)) {
                if (TextUtils.equals(requestLogic, FollowMediaLogic.class.getName())) {
                    // This assumes the parameter was a FollowMediaParams. A wrong type or a
                    // missing parameter throws, and the catch below reports it as error 500.
                    FollowMediaParams followMediaParams = (FollowMediaParams) param;
                    EventBus.getDefault().post(AddIntegralEvent.addFollowEvent(followMediaParams.getMediaId()));
                    EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 1));
                }else if (TextUtils.equals(requestLogic,  DelFollowMediaLogic.class.getName())){
                    FollowMediaParams followMediaParams = (FollowMediaParams) param;
                    EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 0));
                }
            }

            handleReply(requestLogic, response, param);
        } catch (Exception e)
        {
            handleError(false, requestLogic, 500, e.getMessage());
        }
    }

    /**
     * Picks between three outcomes. If _success is false, handleError gets false and the transport
     * code. If status is not 200, handleError gets true and the status. Otherwise
     * handleSuccessReply runs. A 203 from CanPaiPaiMediaLogic also counts as success.
     */
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String requestLogic,T result, P param){
        if (!result._success) {
            handleError(false, requestLogic, result._responseCode, result._response);
        } else if (result.status != 200 && !(TextUtils.equals(requestLogic, CanPaiPaiMediaLogic.class.getName())&& result.status == 203)){
            handleError(true, requestLogic, result.status, result.msg);
        }else {
            handleSuccessReply(requestLogic, result, param);
        }
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
