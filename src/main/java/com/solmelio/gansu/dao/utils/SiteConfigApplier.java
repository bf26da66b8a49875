/*
 * Copies a site-info response into the AppThemeInstance singleton and into saved preferences. It
 * runs only once, because the hasSiteInfo flag is set before anything else and later calls return
 * without effect, even if the first run stopped part way. Besides plain paths and flags, it saves
 * the domain, forces day mode in special mode and updates list display settings on the current
 * theme.
 */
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
     * @param siteInfo 站点信息响应
     */
    public static void applySiteInfo(Context context, RequestSiteInfoResult siteInfo) {
        // Because the flag is set first, a repeated call, such as one from a refresh, does not
        // overwrite values already applied.
        if (!AppThemeInstance.getInstance().isHasSiteInfo()) {
            AppThemeInstance.getInstance().setHasSiteInfo(true);

            // 处理域名
            String oldDomain = SpUtils.getString(context, "domain_url");
            // An empty domain keeps the saved one, and an unchanged domain is not written again.
            if (!TextUtils.isEmpty(siteInfo.getDomain()) && !TextUtils.equals(oldDomain, siteInfo.getDomain())) {
                SpUtils.putString(context, "domain_url", siteInfo.getDomain());
            }

            // 应用各种配置
            AppThemeInstance.getInstance().setAdJsonPath(siteInfo.getAdJsonPath());
            AppThemeInstance.getInstance().setVersionJsonPath(siteInfo.getVersionJsonPath());
            AppThemeInstance.getInstance().setEjectJsonPath(siteInfo.getEjectJsonPath());
            AppThemeInstance.getInstance().setFloatJsonPath(siteInfo.getFloatJsonPath());
            AppThemeInstance.getInstance().setPrivacyStatementUrl(siteInfo.getPrivacyStatementUrl());
            AppThemeInstance.getInstance().setAgreementUrl(siteInfo.getAgreementUrl());
            AppThemeInstance.getInstance().setIsOpenPaiPai(siteInfo.getIsOpenPaiPai());

            // Live defaults to off (0) when the response has no service state.
            int isOpenLive = 0;
            if (siteInfo.getServiceState() != null) {
                isOpenLive = siteInfo.getServiceState().getShowLive();
            }
            AppThemeInstance.getInstance().setIsOpenLive(isOpenLive);

            AppThemeInstance.getInstance().setSiteStaticVersion(siteInfo.getSiteStaticVersion());
            AppThemeInstance.getInstance().setChannelsJson(siteInfo.getChannelsJson());
            AppThemeInstance.getInstance().saveModeInfo(siteInfo.getExpandInfo());
            AppThemeInstance.getInstance().setIsOpenHpb(siteInfo.getIsOpenHpb());
            AppThemeInstance.getInstance().setHpbUrl(siteInfo.getHpbUrl());
            AppThemeInstance.getInstance().setGanbaoMatrixJsonPath(siteInfo.getGanbaoMatrixJsonPath());
            AppThemeInstance.getInstance().setStudioMatrixJsonPath(siteInfo.getStudioMatrixJsonPath());
            AppThemeInstance.getInstance().setCoverImg(siteInfo.getCoverImg());

            // 特殊模式处理
            if (AppThemeInstance.getInstance().isSpecialMode()) {
                // 强制日间模式
                NightModeHelper.getInstance().setNightMode(false);
            }

            // 应用主题配置
            AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
            // When no theme is loaded yet, these four display settings are skipped. Otherwise the
            // same object is modified and passed back to setAppTheme.
            if (appTheme != null) {
                appTheme.setImageRadian(siteInfo.getImageRadian());
                appTheme.setListviewRatio(siteInfo.getListviewRatio());
                appTheme.setListviewType(siteInfo.getListviewType());
                appTheme.setSplitLine(siteInfo.getSplitLine());
                AppThemeInstance.getInstance().setAppTheme(appTheme);
            }
        }
    }
}
