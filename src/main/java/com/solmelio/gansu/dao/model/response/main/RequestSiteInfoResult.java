/*
 * Carries one set of site-level values (strings, int flags, one long, a list of ChannelJson and
 * two nested objects) and moves them across Android Parcel boundaries. Values come in through the
 * setters, or from a Parcel in one of two ways: CREATOR builds a new instance through the
 * protected Parcel constructor, or readFromParcel overwrites an existing one. writeToParcel, the
 * Parcel constructor and readFromParcel must walk the fields in exactly the same order, after the
 * BaseResponse part, because a Parcel stores no field names and is read back purely by position.
 * The list and the two nested objects are flattened by their own Parcelable code.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * 站点信息
 */
public class RequestSiteInfoResult extends BaseResponse implements Parcelable{

    /**
     * Every field starts as null or 0 and stays so until a setter or a Parcel read fills it. No
     * setter checks, trims or converts its argument.
     */
    private String apiSign;
    private int autowatermark;
    private String code;
    private String domain;
    private String guidePic;
    private String id;
    private int imageRadian;
    private int isShield;
    private int ischeck;
    private int iscomment;
    private int isonline;
    private String lesseeId;
    private String listviewRatio;
    private int listviewType;
    private String logo;
    private String name;
    private int opacity;
    private String path;
    private int splitLine;
    private int state;
    private String watermarkimg;
    private int watermarkpos;
    private String privacyStatementUrl;
    private String agreementUrl;
    private int isOpenPaiPai;
    private String adJsonPath;
    private String versionJsonPath;
    private String ejectJsonPath;
    /**
     * The only long field, so it is written with writeLong and read with readLong. Reading it with
     * readInt would leave four bytes behind and shift every later value.
     */
    private long siteStaticVersion;
    /**
     * May be null. A null list comes back from the Parcel as null, while an empty list comes back
     * as an empty ArrayList, so readers of this field must handle both cases.
     */
    private List<ChannelJson> channelsJson;
    /**
     * In the Parcel this sits right after channelsJson, followed by expandInfo and only then
     * floatJsonPath. The Parcel order is set by writeToParcel, not by where fields are declared
     * here.
     */
    private ServiceStateResult serviceState;
    private String floatJsonPath;
    private int isOpenHpb;
    private String hpbUrl;
    private String ganbaoMatrixJsonPath;
    private String studioMatrixJsonPath;
    private String coverImg;
    private String version;
    //扩展字段
    private ExpandInfoResponse expandInfo;

    /**
     * Leaves every field at its Java default. Values are then filled in through the setters.
     */
    public RequestSiteInfoResult() {
    }

    public String getApiSign() {
        return apiSign;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public int getAutowatermark() {
        return autowatermark;
    }

    public void setAutowatermark(int autowatermark) {
        this.autowatermark = autowatermark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public int getIsonline() {
        return isonline;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWatermarkimg() {
        return watermarkimg;
    }

    public void setWatermarkimg(String watermarkimg) {
        this.watermarkimg = watermarkimg;
    }

    public int getWatermarkpos() {
        return watermarkpos;
    }

    public void setWatermarkpos(int watermarkpos) {
        this.watermarkpos = watermarkpos;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        this.privacyStatementUrl = privacyStatementUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's
     * state.
     */
    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    /**
     * Keeps the reference that is passed in. Later changes to that list by the caller show up here
     * too.
     */
    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public String getGanbaoMatrixJsonPath() {
        return ganbaoMatrixJsonPath;
    }

    public void setGanbaoMatrixJsonPath(String ganbaoMatrixJsonPath) {
        this.ganbaoMatrixJsonPath = ganbaoMatrixJsonPath;
    }

    public String getStudioMatrixJsonPath() {
        return studioMatrixJsonPath;
    }

    public void setStudioMatrixJsonPath(String studioMatrixJsonPath) {
        this.studioMatrixJsonPath = studioMatrixJsonPath;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ServiceStateResult getServiceState() {
        return serviceState;
    }

    public void setServiceState(ServiceStateResult serviceState) {
        this.serviceState = serviceState;
    }

    public ExpandInfoResponse getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(ExpandInfoResponse expandInfo) {
        this.expandInfo = expandInfo;
    }

    /**
     * Hands back the same static instance as the CREATOR field.
     */
    public static Creator<RequestSiteInfoResult> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseResponse writes its fields first. Both read paths also start with the superclass so
        // the positions line up.
        super.writeToParcel(dest, flags);
        dest.writeString(this.apiSign);
        dest.writeInt(this.autowatermark);
        dest.writeString(this.code);
        dest.writeString(this.domain);
        dest.writeString(this.guidePic);
        dest.writeString(this.id);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.iscomment);
        dest.writeInt(this.isonline);
        dest.writeString(this.lesseeId);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.listviewType);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeInt(this.opacity);
        dest.writeString(this.path);
        dest.writeInt(this.splitLine);
        dest.writeInt(this.state);
        dest.writeString(this.watermarkimg);
        dest.writeInt(this.watermarkpos);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        // Written as a long, eight bytes, to match readLong on both read paths.
        dest.writeLong(this.siteStaticVersion);
        // writeTypedList writes the size and then each ChannelJson through its own writeToParcel.
        // For a null list it writes only a -1 marker, which the read side turns back into null.
        dest.writeTypedList(this.channelsJson);
        // writeParcelable writes the object's class name before its content, which is why both
        // read paths pass a class loader. A null value is written as a null marker and read back
        // as null.
        dest.writeParcelable(this.serviceState, flags);
        dest.writeParcelable(this.expandInfo, flags);
        // The remaining scalars follow the two nested objects. A new field has to be added at the
        // same spot in this method, in readFromParcel and in the Parcel constructor, or every
        // value after it is read from the wrong bytes.
        dest.writeString(this.floatJsonPath);
        dest.writeInt(this.isOpenHpb);
        dest.writeString(this.hpbUrl);
        dest.writeString(this.ganbaoMatrixJsonPath);
        dest.writeString(this.studioMatrixJsonPath);
        dest.writeString(this.coverImg);
        dest.writeString(this.version);
    }

    // 先读取父类字段，再读取本类字段
    public void readFromParcel(Parcel source) {
        // BaseResponse's fields come first, as writeToParcel puts them in front of these. Each
        // field, lists included, is replaced by what the parcel holds.
        super.readFromParcel(source);
        // Reading starts at the Parcel's current data position, so the caller must have that
        // position at the start of this object's data before calling.
        this.apiSign = source.readString();
        this.autowatermark = source.readInt();
        this.code = source.readString();
        this.domain = source.readString();
        this.guidePic = source.readString();
        this.id = source.readString();
        this.imageRadian = source.readInt();
        this.isShield = source.readInt();
        this.ischeck = source.readInt();
        this.iscomment = source.readInt();
        this.isonline = source.readInt();
        this.lesseeId = source.readString();
        this.listviewRatio = source.readString();
        this.listviewType = source.readInt();
        this.logo = source.readString();
        this.name = source.readString();
        this.opacity = source.readInt();
        this.path = source.readString();
        this.splitLine = source.readInt();
        this.state = source.readInt();
        this.watermarkimg = source.readString();
        this.watermarkpos = source.readInt();
        this.privacyStatementUrl = source.readString();
        this.agreementUrl = source.readString();
        this.isOpenPaiPai = source.readInt();
        this.adJsonPath = source.readString();
        this.versionJsonPath = source.readString();
        this.ejectJsonPath = source.readString();
        this.siteStaticVersion = source.readLong();
        // Builds a new ArrayList with ChannelJson.CREATOR, replacing whatever list was held
        // before. It gives null when the size marker is -1.
        this.channelsJson = source.createTypedArrayList(ChannelJson.CREATOR);
        // The class loader resolves the class name that writeParcelable stored in front of the
        // object's data.
        this.serviceState = source.readParcelable(ServiceStateResult.class.getClassLoader());
        this.expandInfo = source.readParcelable(ExpandInfoResponse.class.getClassLoader());
        this.floatJsonPath = source.readString();
        this.isOpenHpb = source.readInt();
        this.hpbUrl = source.readString();
        this.ganbaoMatrixJsonPath = source.readString();
        this.studioMatrixJsonPath = source.readString();
        this.coverImg = source.readString();
        this.version = source.readString();
    }

    /**
     * Reached through CREATOR when Android unflattens this type, and it mirrors readFromParcel
     * step by step. If a string were written after apiSign here but not read, autowatermark would
     * be read from that string's bytes, and every field after it would shift.
     */
    protected RequestSiteInfoResult(Parcel in) {
        // Consumes the BaseResponse part first, matching the super.writeToParcel call at the start
        // of writeToParcel.
        super(in);
        this.apiSign = in.readString();
        this.autowatermark = in.readInt();
        this.code = in.readString();
        this.domain = in.readString();
        this.guidePic = in.readString();
        this.id = in.readString();
        this.imageRadian = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isonline = in.readInt();
        this.lesseeId = in.readString();
        this.listviewRatio = in.readString();
        this.listviewType = in.readInt();
        this.logo = in.readString();
        this.name = in.readString();
        this.opacity = in.readInt();
        this.path = in.readString();
        this.splitLine = in.readInt();
        this.state = in.readInt();
        this.watermarkimg = in.readString();
        this.watermarkpos = in.readInt();
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.siteStaticVersion = in.readLong();
        // Same list rule as in readFromParcel: a -1 size marker gives null, and otherwise a fresh
        // ArrayList is built with ChannelJson.CREATOR.
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        this.serviceState = in.readParcelable(ServiceStateResult.class.getClassLoader());
        this.expandInfo = in.readParcelable(ExpandInfoResponse.class.getClassLoader());
        this.floatJsonPath = in.readString();
        this.isOpenHpb = in.readInt();
        this.hpbUrl = in.readString();
        this.ganbaoMatrixJsonPath = in.readString();
        this.studioMatrixJsonPath = in.readString();
        this.coverImg = in.readString();
        this.version = in.readString();
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when it rebuilds a
     * Parcelable, so neither the name nor the modifiers can change.
     */
    public static final Creator<RequestSiteInfoResult> CREATOR = new Creator<RequestSiteInfoResult>() {
        @Override
        public RequestSiteInfoResult createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads every field in
            // writeToParcel's order.
            return new RequestSiteInfoResult(source);
        }

        @Override
        public RequestSiteInfoResult[] newArray(int size) {
            // Returns an array of the given size with every slot null. For example, a size of 3
            // gives three null entries for the Parcel code to fill.
            return new RequestSiteInfoResult[size];
        }
    };
}
