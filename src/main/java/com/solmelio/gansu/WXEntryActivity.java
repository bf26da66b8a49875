/*
 * Receives WeChat open SDK callbacks. Every incoming intent, whether at creation or re-delivered,
 * goes to the WeChat API, which calls back onReq or onResp. A ShowMessageFromWX request carries a
 * JSON push payload in messageExt. If MainActivity is present, the payload is parsed into a
 * NotifyMessage and opened through AppRouter; otherwise the raw payload is forwarded to
 * SplashActivity.
 */
package com.solmelio.gansu;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.util.WeChatManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.notification.PushBean;
import com.solmelio.gansu.dao.model.notification.PushCustomBean;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import pdmi.xingansu.ui.main.activity.SplashActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    /**
     * 将自定义字段转成NotifyMessage实体
     */
    private NotifyMessage toNotifyMessage(PushCustomBean pushCustom) {
        String id = pushCustom.getId();
        int contentType = pushCustom.getContentType();
        String pattern = pushCustom.getmListpattern();
        String pubUrl = pushCustom.getPubUrl();
        String isChild = pushCustom.getIsChild();
        String msgCode = pushCustom.getMsgCode();
        String content = pushCustom.getContent();
        int msgType = pushCustom.getMsgType();
        String messageId = pushCustom.getMessageId();

        NotifyMessage notifyMessage = new NotifyMessage();
        notifyMessage.setId(id);
        notifyMessage.setContentType(contentType);
        // listpattern and isChild arrive as strings and are parsed only when non-empty. A
        // non-numeric value makes Integer.valueOf throw NumberFormatException, which the catch in
        // onReq only prints.
        if (!TextUtils.isEmpty(pattern)) {
            notifyMessage.setListpattern(Integer.valueOf(pattern));
        }
        if (!TextUtils.isEmpty(isChild)) {
            notifyMessage.setIsChild(Integer.valueOf(isChild));
        }
        notifyMessage.setPubUrl(pubUrl);
        notifyMessage.setMsgType(msgType);
        notifyMessage.setMsgCode(msgCode);
        notifyMessage.setMessageId(messageId);
        notifyMessage.setContent(content);

        return notifyMessage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        WeChatManager.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, because onReq copies getIntent's extras into the
        // splash intent.
        setIntent(intent);
        WeChatManager.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        super.onReq(req);
        // Only ShowMessageFromWX requests are handled here.
        if (!(req instanceof ShowMessageFromWX.Req)) {
            return;
        }
        ShowMessageFromWX.Req showMessageReq = (ShowMessageFromWX.Req) req;
        String messageExt = showMessageReq.message.messageExt;
        try {
            // isContains("MainActivity") chooses the route: with MainActivity present the detail
            // opens directly, otherwise the payload goes through the splash screen.
            if (BaseApplication.instance().isContains("MainActivity")) {
                // A null PushBean or a null custom section throws inside this try, and the
                // exception is only printed, so nothing opens.
                PushBean pushBean = JsonUtils.fromJson(messageExt, PushBean.class);
                PushCustomBean customBean = pushBean.getCustom();
                //打开详情
                AppRouter.openNotifyMessage(toNotifyMessage(customBean));
            } else {
                Intent intent = new Intent(this, SplashActivity.class);
                // The payload is first stored as "data" on this activity's own intent, then all of
                // that intent's extras are copied. SplashActivity therefore receives "data"
                // together with whatever WeChat delivered.
                getIntent().putExtra("data", messageExt);
                intent.putExtras(getIntent());
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Mini-program launch responses stop here, so the parent's onResp is skipped for them.
        // Every other type reaches WXCallbackActivity.onResp.
        int type = resp.getType();
        //微信小程序 透传参数
        if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;

            String extraData = launchMiniProResp.extMsg; //“extraData”字段对应的值
        } else
            super.onResp(resp);
    }
}
