/*
 * Receives callbacks that WeChat delivers to this app and routes them, on top of the
 * social-sharing base activity's own handling. Each incoming intent, at creation or when the
 * activity is reused, is passed to the IWXAPI held by WeChatManager, which calls back onReq or
 * onResp. Message requests are turned into an implicit intent that opens the app on the carried
 * link; mini-program launch responses are kept here, and every other response goes to the base
 * class.
 */
package com.solmelio.gansu.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.solmelio.gansu.common.util.WeChatManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调页面
 */
public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Relies on BaseApplication.onCreate having stored the IWXAPI in WeChatManager before any
        // activity starts.
        WeChatManager.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the one the activity was first started with.
        setIntent(intent);
        WeChatManager.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        // Only ShowMessageFromWX requests carry a message to open.
        if (!(baseReq instanceof ShowMessageFromWX.Req)) {
            return;
        }
        ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
        WXMediaMessage wxMsg = req.message;
        // 小程序跳转信息
        String miniProgramMsg = wxMsg.messageExt;
        try {
            Intent intent = new Intent();
            intent.setAction("pdmi.xingansu.ui.main.activity.SplashActivity");
            // The extension text is used as the intent's data URI; a null text, or no activity
            // registered for the action, throws and is caught below, so the callback ends without
            // navigating.
            intent.setData(Uri.parse(miniProgramMsg));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Mini-program launch responses stop here and never reach super.onResp; every other
        // response type is passed on to the base class.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
        } else {
            super.onResp(baseResp);
        }
    }
}
