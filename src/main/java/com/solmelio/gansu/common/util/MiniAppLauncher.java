package com.solmelio.gansu.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Opens a WeChat mini program through the app's WeChat API; the result comes back to WXEntryActivity.
 */
public class MiniAppLauncher {

    /**
     * @param userName the mini program's original id (gh_...)
     * @param path     page path inside it; empty opens its home page
     */
    public static void openMiniProgram(Context context, String userName, String path) {
        IWXAPI api = WeChatManager.getInstance().getApi();
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils2.show("请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void launch(Context context, String userName, String path) {
        openMiniProgram(context, userName, path);
    }
}
