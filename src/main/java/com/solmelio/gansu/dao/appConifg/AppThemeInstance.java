/*
 * Holds the app's theme template and display-mode state as one process-wide instance, built the
 * first time getInstance is called. The constructor reads SharedPreferences through SpUtils in a
 * fixed order. First comes the stored mode window. Then comes a theme JSON, taken from a pending
 * new theme if all its nav icon files are on disk, otherwise from the last applied theme,
 * otherwise from the bundled apptpl.json asset. Last come the stored policy URLs and client id.
 * The remaining fields are filled by other code through setters, and the URL and client id setters
 * also write through to preferences. Most theme getters dereference mAppTheme without a null
 * check, so they need a theme to have been loaded.
 */
package com.solmelio.gansu.dao.appConifg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AssetUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.ChannelSubscribeFont;
import com.solmelio.gansu.dao.model.response.main.ChannelJson;
import com.solmelio.gansu.dao.model.response.main.ExpandInfoResponse;

import java.io.File;
import java.util.List;

public class AppThemeInstance implements Parcelable {

    /**
     * APP_MODE_LAST holds the JSON of the last saved ExpandInfoResponse, APP_THEME holds a newly
     * received theme still waiting for its icons, and APP_THEME_LAST holds the theme last applied.
     */
    public static final String APP_MODE_LAST = "app_mode_last";
    public static final String APP_MODE = "app_mode";
    private static final String TAG = "AppThemeInstance";
    public static final String APP_THEME = "APP_THEME";
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    private static final String APP_VERSION_CODE = "app_version_code";
    public static final String AGREEMENT_URL = "agreementUrl";
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";
    /**
     * Asset read as the fallback theme when neither preference slot holds a theme.
     */
    private static final String CONFIG_ASSET_PATH = "apptpl.json";
    private AppTheme mAppTheme;
    /**
     * Stays true unless initAppTheme falls back to the bundled asset, where it is set to false.
     */
    private boolean hasUpdated = true;
    private String privacyStatementUrl;
    private String agreementUrl;
    private String gtClintId;

    private boolean hasSiteInfo;
    private long siteStaticVersion;
    private ExpandInfoResponse modeInfo;
    private String darkMode;
    private String hpbUrl;
    private String coverImg;
    private List<ChannelJson> channelsJson;
    private String adJsonPath;
    private String versionJsonPath;
    private String ganbaoMatrixJsonPath;
    private String studioMatrixJsonPath;
    private String ejectJsonPath;
    private boolean showUpdatePop;
    private boolean hasRecommendChannel;
    private boolean interceptNewsProperty;
    private boolean isHomeNewsFirstChannel;
    private int selectFootPos = 0;

    /**
     * getCurrentMode returns one of these mode values from modeInfo, or 0 when no mode applies.
     */
    private static final int FESTIVE_MODE = 2;

    private static final int SOLEMN_MODE = 1;

    /**
     * Set by the private constructor; when AppContext has no context it stays null, initData is
     * skipped and mAppTheme remains null.
     */
    private static Context mContext;

    private String securityCenter;
    private String logo;

    private int isOpenLive;
    private int isOpenPaiPai;
    private int isOpenHpb;

    private static final int MODE_PARTY = 3;

    /**
     * Chooses the theme from the pending slot, then the last slot, then the asset, and in every
     * branch pushes the round-image flag to BaseApplication.
     */
    private void initAppTheme() {
        // After an app version change both stored themes are cleared, so the chain falls through
        // to the bundled asset on the first start of the new version.
        if (SpUtils.getInt(mContext, APP_VERSION_CODE, -1) != AppContext.getVersionCode(mContext)) {
            SpUtils.putString(mContext, APP_THEME, "");
            SpUtils.putString(mContext, APP_THEME_LAST, "");
            SpUtils.putInt(mContext, APP_VERSION_CODE, AppContext.getVersionCode(mContext));
        }

        String newAppThemeStr = SpUtils.getString(mContext, APP_THEME);
        if (!TextUtils.isEmpty(newAppThemeStr)) {
            AppTheme newAppTheme = JsonUtils.fromJson(newAppThemeStr, AppTheme.class);
            if (newAppTheme != null && newAppTheme.getAttrList() != null) {
                boolean hasCompleteDwlayload = true;
                // Each attribute entry is a download path, and only its file name is checked on
                // disk; empty entries are skipped.
                for (String pullPath : newAppTheme.getAttrList()) {
                    if (TextUtils.isEmpty(pullPath)) {
                        continue;
                    }
                    // The name is taken from the last "/" on, so version "v2" and "a/b/icon.png"
                    // give externalFilesDir + "/NavIcon/v2" + "/" + "/icon.png".
                    String dstPath = String.format("%s%s%s", getNavIconPath(newAppTheme.getVersion()), File.separator, pullPath.substring(pullPath.lastIndexOf("/")));
                    File imageFile = new File(dstPath);
                    // One missing icon rejects the new theme, and APP_THEME is left untouched so a
                    // later start can check again.
                    if (!imageFile.exists()) {
                        hasCompleteDwlayload = false;
                        break;
                    }
                }
                if (hasCompleteDwlayload) {
                    // Promotes the pending theme: it becomes APP_THEME_LAST and the pending slot
                    // is emptied, so the next start loads it as the last theme.
                    mAppTheme = newAppTheme;
                    SpUtils.putString(mContext, APP_THEME, "");
                    SpUtils.putString(mContext, APP_THEME_LAST, newAppThemeStr);
                    // Needed here because the early return skips the setRoundImg call at the end.
                    BaseApplication.instance().setRoundImg(isImageRound());
                    return;
                } else {
                    LogUtils.log(TAG, "initAppTheme: hasCompleteDwload=false");
                }
            } else {
                LogUtils.log(TAG, "initAppTheme: newAppThemeStr==null");
            }

        }
        String lastAppTheme = SpUtils.getString(mContext, APP_THEME_LAST);
        if (TextUtils.isEmpty(lastAppTheme)) {
            LogUtils.log(TAG, "initAppTheme: lastAppTheme=" + lastAppTheme);
            lastAppTheme = AssetUtils.readString(mContext, CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(lastAppTheme)) {
                // Marks that the running theme came from the bundled asset rather than from a
                // stored theme.
                hasUpdated = false;
                mAppTheme = JsonUtils.fromJson(lastAppTheme, AppTheme.class);
                LogUtils.log(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
            }
        } else {
            mAppTheme = JsonUtils.fromJson(lastAppTheme, AppTheme.class);
            LogUtils.log(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
        }
        BaseApplication.instance().setRoundImg(isImageRound());
    }

    /**
     * modeInfo is set before initAppTheme, and the URLs and client id are read from preferences
     * afterwards.
     */
    private void initData() {
        String modeJson = SpUtils.getString(mContext, APP_MODE_LAST);
        if (TextUtils.isEmpty(modeJson)) {
            // An empty ExpandInfoResponse stands in when nothing is stored; a failed parse can
            // leave modeInfo null, which getCurrentMode tolerates.
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = JsonUtils.fromJson(modeJson, ExpandInfoResponse.class);
        }
        initAppTheme();
        privacyStatementUrl = SpUtils.getString(mContext, PRIVACY_STATEMENT_URL);
        agreementUrl = SpUtils.getString(mContext, AGREEMENT_URL);
        gtClintId = SpUtils.getString(mContext, "gtClintId");
    }

    /**
     * The holder class is initialised on the first call, and the JVM runs that initialisation
     * once, so every caller shares one instance.
     */
    public static final AppThemeInstance getInstance() {
        return AppThemeHolder.INSTANCE;
    }

    public boolean isHasRecommendChannel() {
        return hasRecommendChannel;
    }

    public void setHasRecommendChannel(boolean hasRecommendChannel) {
        this.hasRecommendChannel = hasRecommendChannel;
    }

    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }

    public boolean isHomeNewsFirstChannel() {
        return isHomeNewsFirstChannel;
    }

    public void setHomeNewsFirstChannel(boolean homeNewsFirstChannel) {
        isHomeNewsFirstChannel = homeNewsFirstChannel;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public int getIsOpenLive() {
        return isOpenLive;
    }

    public void setInterceptNewsProperty(boolean interceptNewsProperty) {
        this.interceptNewsProperty = interceptNewsProperty;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public void setIsOpenLive(int isOpenLive) {
        this.isOpenLive = isOpenLive;
    }

    public String getLogo() {
        return logo;
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public String getCurrentNavIconPath() {
        // Same directory as getNavIconPath, using the version of the current theme.
        return String.format("%s%s%s%s%s", AppConstants.externalFilesDir, File.separator, "NavIcon", File.separator, mAppTheme.getVersion());
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Builds externalFilesDir/NavIcon/<version>, the directory initAppTheme searches for a theme's
     * icon files.
     */
    public String getNavIconPath(String currentVersion) {
        return String.format("%s%s%s%s%s", AppConstants.externalFilesDir, File.separator, "NavIcon", File.separator, currentVersion);
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        // Writes only when the value is non-null and changed; a null argument leaves both the
        // field and the stored value as they are.
        if (privacyStatementUrl != null && !privacyStatementUrl.equals(this.privacyStatementUrl)) {
            SpUtils.putString(mContext, PRIVACY_STATEMENT_URL, privacyStatementUrl);
            this.privacyStatementUrl = privacyStatementUrl;
        }
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public void setSelectFootPos(int selectFootPos) {
        this.selectFootPos = selectFootPos;
    }

    public void setShowUpdatePop(boolean showUpdatePop) {
        this.showUpdatePop = showUpdatePop;
    }

    public String getDetailVoicePlay() {
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public String getSearchFontColor() {
        // The news-list match font color wins, and the top nav search font color is used only when
        // it is empty.
        if (!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            return mAppTheme.getStyle().getNewsList().getEsMatchFont();
        }
        return mAppTheme.getStyle().getTopNav().getSearchFontColor();
    }

    public void setStudioMatrixJsonPath(String studioMatrixJsonPath) {
        this.studioMatrixJsonPath = studioMatrixJsonPath;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public String getResourcePrefix() {
        return "";
    }

    public String getSafeCenterUrl() {
        // Joins the theme's base URL with its site id as the sid query parameter.
        return getAppTheme().getBaseUrl() + "/html/safeCenter/safeCenter.html?sid=" + getInstance().getAppTheme().getSiteId();
    }

    public int getSelectFootPos() {
        return selectFootPos;
    }

    public String getSiteId() {
        if (mAppTheme == null) {
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public String getStudioMatrixJsonPath() {
        return studioMatrixJsonPath;
    }

    /**
     * For example, "bluewhitecolor" gives #01A6EA, "bluecolor" and "redcolor" use the template's
     * own color, and "redwhitecolor" or any unknown code keeps #17C6A3. A null code throws, as a
     * switch on a null String does.
     */
    public int getThemeColorInt() {
        String code = getAppTheme().getStyle().getThemeColor().getCode();
        String ARGB = "#17C6A3";
        switch (code) {
            case "bluecolor":
            case "redcolor":
                ARGB = getThemeColor();
                break;
            case "bluewhitecolor":
                ARGB = "#01A6EA";
                break;
            case "redwhitecolor":
                break;
        }
        return ColorUtils.parseColor(ARGB);
    }

    public String getThemeColor() {
        return mAppTheme.getStyle().getThemeColor().getColor();
    }

    public int getThemeModeFlag() {
        // Gives 0 for the two blue types and 1 for both red types, including the RED type that
        // unknown codes map to.
        if (getThemeType() == AppThemeInstance.BLUE || getThemeType() == AppThemeInstance.BLUE_WHITE) {
            return 0;
        } else {
            return 1;
        }
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    /**
     * Writes only when nothing is stored or the new info differs from the stored info by equals.
     * If the stored JSON fails to parse, nothing is written. modeInfo in memory is not updated
     * here, so getCurrentMode keeps the old window until initData runs again.
     */
    public void saveModeInfo(ExpandInfoResponse expInfoResponse) {
        if (expInfoResponse != null) {
            String localModeStr = SpUtils.getString(mContext, APP_MODE_LAST);
            if (!TextUtils.isEmpty(localModeStr)) {
                ExpandInfoResponse localModeInfo = JsonUtils.fromJson(localModeStr, ExpandInfoResponse.class);
                if (localModeInfo != null && !expInfoResponse.equals(localModeInfo)) {
                    SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(expInfoResponse));
                }
            } else {
                SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(expInfoResponse));
            }
        }


    }

    /**
     * Private so that only the holder creates the shared instance; the Parcel constructor is the
     * only other way in.
     */
    private AppThemeInstance() {
        mContext = AppContext.getContext();
        if (mContext != null) {
            LogUtils.log(TAG, "initData ");
            initData();
        }
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public boolean isHasUpdated() {
        return hasUpdated;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public boolean isFestiveMode() {
        return FESTIVE_MODE == getCurrentMode();
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        return getInstance().getAppTheme().getStyle().getChannelSubscribe();
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public boolean isPartyMode() {
        return MODE_PARTY == getCurrentMode();
    }

    /** Festive and party modes dress the home page in red. */
    public boolean isRedTintEnabled() {
        // Each check calls getCurrentMode, which reads the clock again.
        return isFestiveMode() || isPartyMode();
    }

    public int getThemeType() {
        // Maps the template's color code to BLUE, RED, BLUE_WHITE or RED_WHITE, with RED for
        // unknown codes.
        String code = mAppTheme.getStyle().getThemeColor().getCode();
        int type;
        switch (code) {
            case "bluecolor":
                type = AppThemeInstance.BLUE;
                break;
            case "redcolor":
                type = AppThemeInstance.RED;
                break;
            case "bluewhitecolor":
                type = AppThemeInstance.BLUE_WHITE;
                break;
            case "redwhitecolor":
                type = AppThemeInstance.RED_WHITE;
                break;
            default:
                type = AppThemeInstance.RED;
                break;
        }
        return type;
    }

    /** The template's darkMode flag: only 1 offers the night mode switch. */
    public boolean isHideNightMode() {
        return mAppTheme.getDarkMode() != 1;
    }

    public boolean isImageRound() {
        // An imageRadian of 1 means images are drawn round; any other value means square.
        return mAppTheme.getImageRadian() == 1;
    }

    /**
     * The window is inclusive at both ends: with start 1000 and end 2000, a clock of 2000 returns
     * modeInfo.getDarkMode() and 2001 returns 0.
     */
    public int getCurrentMode() {
        if (modeInfo != null) {
            long currentMS = System.currentTimeMillis();
            long startTime = modeInfo.getStartTime();
            long endTime = modeInfo.getEndTime();
            if (currentMS >= startTime && currentMS <= endTime) {
                return modeInfo.getDarkMode();
            }
        }
        return 0;
    }

    public boolean isShowUpdatePop() {
        return showUpdatePop;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public boolean isSolemnMode() {
        return SOLEMN_MODE == getCurrentMode();
    }

    /** True while no solemn, festive or party mode applies. */
    public boolean isDefaultTheme() {
        return getCurrentMode() == 0;
    }

    public boolean isSpecialMode() {
        // True for any of the three mode values; any other value, including 0, gives false.
        return SOLEMN_MODE == getCurrentMode() || FESTIVE_MODE == getCurrentMode() || MODE_PARTY == getCurrentMode();
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public void setAgreementUrl(String agreementUrl) {
        if (agreementUrl != null && !agreementUrl.equals(this.agreementUrl)) {
            SpUtils.putString(mContext, AGREEMENT_URL, agreementUrl);
            this.agreementUrl = agreementUrl;
        }
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    private String floatJsonPath;


    /**
     * Replaces the theme in memory only, without touching preferences, and refreshes the
     * round-image flag from the new theme.
     */
    public void setAppTheme(AppTheme appTheme) {
        mAppTheme = appTheme;
        BaseApplication.instance().setRoundImg(isImageRound());
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    public String getGanbaoMatrixJsonPath() {
        return ganbaoMatrixJsonPath;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDarkMode(String darkMode) {
        this.darkMode = darkMode;
    }

    public String getGtClintId() {
        return gtClintId;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public void setGanbaoMatrixJsonPath(String ganbaoMatrixJsonPath) {
        this.ganbaoMatrixJsonPath = ganbaoMatrixJsonPath;
    }

    /**
     * 蓝色
     */
    public static final int BLUE = 1;
    /**
     * 红色
     */
    public static final int RED = 2;
    /**
     * 蓝白
     */
    public static final int BLUE_WHITE = 3;
    /**
     * 红白
     */
    public static final int RED_WHITE = 4;


    /**
     * Holds the lazily created singleton; see getInstance.
     */
    private static class AppThemeHolder {
        private static AppThemeInstance INSTANCE = new AppThemeInstance();
    }

    /**
     * Rebuilds through the protected Parcel constructor, giving a separate object rather than the
     * shared instance.
     */
    public static final Creator<AppThemeInstance> CREATOR = new Creator<AppThemeInstance>() {
        @Override
        public AppThemeInstance createFromParcel(Parcel source) {
            return new AppThemeInstance(source);
        }

        @Override
        public AppThemeInstance[] newArray(int size) {
            return new AppThemeInstance[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor field by field; changing
     * one side means changing the other in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mAppTheme, flags);
        dest.writeByte(hasUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(privacyStatementUrl);
        dest.writeString(agreementUrl);
        dest.writeInt(isOpenPaiPai);
        dest.writeString(securityCenter);
        dest.writeLong(siteStaticVersion);
        dest.writeTypedList(channelsJson);
        dest.writeInt(isOpenLive);
        dest.writeByte(hasSiteInfo ? (byte) 1 : (byte) 0);
        dest.writeString(adJsonPath);
        dest.writeString(versionJsonPath);
        dest.writeString(ejectJsonPath);
        dest.writeByte(interceptNewsProperty ? (byte) 1 : (byte) 0);
        dest.writeString(logo);
    }

    public void setGtClintId(String gtClinetId) {
        // TextUtils.equals treats two nulls as equal; unlike the URL setters, a null id is
        // accepted and stored.
        if (!TextUtils.equals(gtClinetId, this.gtClintId)) {
            this.gtClintId = gtClinetId;
            SpUtils.putString(mContext, "gtClintId", gtClinetId);
        }
    }

    public boolean isInterceptNewsProperty() {
        return interceptNewsProperty;
    }

    /**
     * Reads in writeToParcel's order; fields that are not written keep their defaults, and the
     * static context is not set.
     */
    protected AppThemeInstance(Parcel in) {
        this.mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        this.hasUpdated = in.readByte() != 0;
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.securityCenter = in.readString();
        this.siteStaticVersion = in.readLong();
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        this.isOpenLive = in.readInt();
        this.hasSiteInfo = in.readByte() != 0;
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.interceptNewsProperty = in.readByte() != 0;
        this.logo = in.readString();
    }
}
