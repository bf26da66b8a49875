/*
 * Holds the app's theme and layout configuration: tool type, style, footer setup, home list look,
 * request-header signing fields, desktop icons, the H5 base URL and dark mode, plus a local
 * hasUpdate flag. Every field, including hasUpdate and the nested style and footer items, is
 * written to a Parcel in one fixed order. The Parcel constructor reads them back in that same
 * order. ToolType names the values accepted in toolType.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppTheme implements Parcelable {
    /**
     * 是否有新版本
     */
    public boolean hasUpdate = false;
    /**
     * 工具类型, 取值见 ToolType
     */
    private String toolType;
    /**
     * "style": 控制风格
     */
    private AppThemeStyle style;
    /**
     * "version": 版本号
     */
    private String version;
    /**
     * "siteId": 租户id
     */
    private String siteId;
    /**
     * "footAcr": 底部控制
     */
    private int footAcr;

    /**
     * Compare getFootAcr() against this value to decide whether a footer is shown. No other
     * footAcr value has a named constant here.
     */
    public static final int FOOT_ACR_HAVE = 1; //有底部

    /**
     * "footToolScope": 底部工具范围
     */
    private String footToolScope;
    /**
     * "footList": 底部list
     */
    private List<FootListBean> footList;
    /**
     * "listviewType": 首页style
     */
    private int listviewType;
    /**
     * "listviewRatio": 首页图片比例
     */
    private String listviewRatio;
    /**
     * "imageRadian": 图片圆角
     */
    private int imageRadian;
    /**
     * "splitLine": 分割线
     */
    private int splitLine;
    /**
     * "apiSign": 请求头标识
     */
    private String apiSign;
    /**
     * "attrList": 请求头附加字段
     */
    private List<String> attrList;
    /**
     * "desktopIconList": 换桌面图标
     */
    private List<String> desktopIconList;
    /**
     * "baseUrl": H5页面的域名
     */
    private String baseUrl;
    /**
     * "darkMode": 暗黑模式
     */
    private int darkMode;

    public AppTheme() {

    }

    public String getApiSign() {
        return apiSign;
    }

    public List<String> getAttrList() {
        return attrList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public List<String> getDesktopIconList() {
        return desktopIconList;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public List<FootListBean> getFootList() {
        return footList;
    }

    public String getFootToolScope() {
        return footToolScope;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public AppThemeStyle getStyle() {
        return style;
    }

    public String getToolType() {
        return toolType;
    }

    public String getVersion() {
        return version;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setAttrList(List<String> attrList) {
        this.attrList = attrList;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public void setDesktopIconList(List<String> desktopIconList) {
        this.desktopIconList = desktopIconList;
    }

    public void setFootAcr(int footAcr) {
        this.footAcr = footAcr;
    }

    public void setFootList(List<FootListBean> footList) {
        this.footList = footList;
    }

    public void setFootToolScope(String footToolScope) {
        this.footToolScope = footToolScope;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public void setStyle(AppThemeStyle style) {
        this.style = style;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // hasUpdate is stored as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.hasUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.toolType);
        // writeParcelable records the style's class name, so the reader must pass AppThemeStyle's
        // class loader. A null style round-trips as null.
        dest.writeParcelable(this.style, flags);
        dest.writeString(this.version);
        dest.writeString(this.siteId);
        dest.writeInt(this.footAcr);
        dest.writeString(this.footToolScope);
        // The typed list here and the two string lists below each write a length prefix, with -1
        // for null. Null lists and empty lists therefore stay distinct after reading.
        dest.writeTypedList(this.footList);
        dest.writeInt(this.listviewType);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.splitLine);
        dest.writeString(this.apiSign);
        dest.writeStringList(this.attrList);
        dest.writeStringList(this.desktopIconList);
        dest.writeString(this.baseUrl);
        dest.writeInt(this.darkMode);
    }

    protected AppTheme(Parcel in) {
        // Reads in exactly the order written above. A new field must be added at the same position
        // in both methods, or every field after it is misread.
        this.hasUpdate = in.readByte() != 0;
        this.toolType = in.readString();
        this.style = in.readParcelable(AppThemeStyle.class.getClassLoader());
        this.version = in.readString();
        this.siteId = in.readString();
        this.footAcr = in.readInt();
        this.footToolScope = in.readString();
        // Depends on FootListBean.CREATOR reading exactly what each FootListBean wrote.
        this.footList = in.createTypedArrayList(FootListBean.CREATOR);
        this.listviewType = in.readInt();
        this.listviewRatio = in.readString();
        this.imageRadian = in.readInt();
        this.splitLine = in.readInt();
        this.apiSign = in.readString();
        this.attrList = in.createStringArrayList();
        this.desktopIconList = in.createStringArrayList();
        this.baseUrl = in.readString();
        this.darkMode = in.readInt();
    }

    /**
     * Must stay public, static, final and named CREATOR so the framework can unmarshal AppTheme by
     * reflection.
     */
    public static final Creator<AppTheme> CREATOR = new Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel source) {
            return new AppTheme(source);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Constant names are case-sensitive. ToolType.valueOf(toolType) throws
     * IllegalArgumentException for any string that does not match a constant exactly, and
     * NullPointerException when toolType is null.
     */
    public enum ToolType {
        news,
        logo,
        personal,
        burst,
        epaper,
        search,
        channel,
        wemedia,
        topic,
        scene,
        video,
        navCenter,
        rft,
        serve,
        addChannel,
        politic,
        paipai,
        showlive,
        community,
        lighthouse,
        challenge,
        challengeVideo,
        subjectVideo,
        officeMedia,
        mediaMatrix,
        mediaStyleCard,
    }
}
