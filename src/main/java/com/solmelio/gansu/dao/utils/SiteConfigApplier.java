package com.solmelio.gansu.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

/**
 * 站点配置统一应用工具类
 */
public class SiteConfigApplier {

    /**
     * 应用站点信息到AppThemeInstance
     * @param context 上下文
     * @param responseAs 站点信息响应
     */
    public static void applySiteInfo(Context context, RequestSiteInfoResult responseAs) {
        if (!AppThemeInstance.getInstance().isHasSiteInfo()) {
            AppThemeInstance.getInstance().setHasSiteInfo(true);

            // 处理域名
            String oldDomain = SpUtils.getString(context, "domain_url");
            if (!TextUtils.isEmpty(responseAs.getDomain()) && !TextUtils.equals(oldDomain, responseAs.getDomain())) {
                SpUtils.putString(context, "domain_url", responseAs.getDomain());
            }

            // 应用各种配置
            AppThemeInstance.getInstance().setAdJsonPath(responseAs.getAdJsonPath());
            AppThemeInstance.getInstance().setVersionJsonPath(responseAs.getVersionJsonPath());
            AppThemeInstance.getInstance().setEjectJsonPath(responseAs.getEjectJsonPath());
            AppThemeInstance.getInstance().setFloatJsonPath(responseAs.getFloatJsonPath());
            AppThemeInstance.getInstance().setPrivacyStatementUrl(responseAs.getPrivacyStatementUrl());
            AppThemeInstance.getInstance().setAgreementUrl(responseAs.getAgreementUrl());
            AppThemeInstance.getInstance().setIsOpenPaiPai(responseAs.getIsOpenPaiPai());

            int isOpenLive = 0;
            if (responseAs.getServiceState() != null) {
                isOpenLive = responseAs.getServiceState().getShowLive();
            }
            AppThemeInstance.getInstance().setIsOpenLive(isOpenLive);

            AppThemeInstance.getInstance().setSiteStaticVersion(responseAs.getSiteStaticVersion());
            AppThemeInstance.getInstance().setChannelsJson(responseAs.getChannelsJson());
            AppThemeInstance.getInstance().saveModeInfo(responseAs.getExpandInfo());
            AppThemeInstance.getInstance().setIsOpenHpb(responseAs.getIsOpenHpb());
            AppThemeInstance.getInstance().setHpbUrl(responseAs.getHpbUrl());
            AppThemeInstance.getInstance().setGanbaoMatrixJsonPath(responseAs.getGanbaoMatrixJsonPath());
            AppThemeInstance.getInstance().setStudioMatrixJsonPath(responseAs.getStudioMatrixJsonPath());
            AppThemeInstance.getInstance().setCoverImg(responseAs.getCoverImg());

            // 特殊模式处理
            if (AppThemeInstance.getInstance().isSpecialMode()) {
                // 强制日间模式
                NightModeHelper.getInstance().setNightMode(false);
            }

            // 应用主题配置
            AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
            if (appTheme != null) {
                appTheme.setImageRadian(responseAs.getImageRadian());
                appTheme.setListviewRatio(responseAs.getListviewRatio());
                appTheme.setListviewType(responseAs.getListviewType());
                appTheme.setSplitLine(responseAs.getSplitLine());
                AppThemeInstance.getInstance().setAppTheme(appTheme);
            }
        }
    }
}
