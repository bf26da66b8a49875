package com.solmelio.gansu.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.OnReplayAidlInterface;
import com.solmelio.gansu.common.SendRequestAidlInterface;
import com.solmelio.gansu.common.util.LogUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs the presenters' requests. Each request Bundle names its logic class under "request_logic";
 * the logic is built with (Context, RemoteCallbackList, Bundle) and replies to the listener that
 * its presenter registered under the name in "presenter". A Bundle with "is_cancel_request" set
 * cancels that presenter's running logics of the named class instead.
 */
public class ALogicService extends Service {
    private final RemoteCallbackList<OnReplayAidlInterface> listeners = new RemoteCallbackList<>();
    /**
     * Logics not yet finished, each with its presenter and logic name.
     */
    private final Map<BaseLogic, String> running = new HashMap<>();

    private final SendRequestAidlInterface.Stub binder = new SendRequestAidlInterface.Stub() {
        @Override
        public void registerListener(OnReplayAidlInterface listener, String presenter) {
            listeners.register(listener, presenter);
        }

        @Override
        public void unRegisterListener(OnReplayAidlInterface listener) {
            listeners.unregister(listener);
        }

        @Override
        public void sendRequest(Bundle bundle) {
            handleRequest(bundle);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        listeners.kill();
        super.onDestroy();
    }

    private void handleRequest(Bundle bundle) {
        bundle.setClassLoader(getClassLoader());
        String logicName = bundle.getString("request_logic");
        String key = bundle.getString("presenter") + "/" + logicName;
        boolean cancel = bundle.getBoolean("is_cancel_request");
        synchronized (running) {
            for (Iterator<Map.Entry<BaseLogic, String>> it = running.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<BaseLogic, String> entry = it.next();
                if (cancel && key.equals(entry.getValue())) {
                    entry.getKey().cancelTask();
                    it.remove();
                } else if (entry.getKey().isDone()) {
                    it.remove();
                }
            }
        }
        if (cancel) return;
        try {
            Constructor<?> constructor = Class.forName(logicName)
                    .getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);
            constructor.setAccessible(true);
            BaseLogic logic = (BaseLogic) constructor.newInstance(this, listeners, bundle);
            logic.invokeLogic();
            synchronized (running) {
                running.put(logic, key);
            }
        } catch (Exception e) {
            LogUtils.error("ALogicService cannot run " + logicName + ": " + e);
        }
    }
}
