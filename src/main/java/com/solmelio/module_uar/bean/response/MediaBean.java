/*
 * Describes one media record as public fields with getters and setters, and makes it Parcelable so
 * it can travel in a Parcel on its own or inside GetMediaListResponse's list. The Parcel
 * constructor and writeToParcel walk the same fixed sequence of 29 fields, and that sequence
 * differs from the declaration order. The two must change together, because Parcel data carries no
 * field names and any mismatch shifts every later value.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBean implements Parcelable {

    /**
     * Declared first, but read and written last in the parcel sequence, together with
     * isVipAuthentication.
     */
    public int isContentPayment;
    public int isVipAuthentication;
    /**
     * realName sits between rdSort and shareCount in the parcel sequence, not at its declared
     * position.
     */
    public String realName;
    public String backgroundPic;
    public String code;
    public int contentCount;
    /**
     * Kept as a plain String; nothing in this class parses it or applies a format to it.
     */
    public String createtime;
    public String description;
    public String groupId;
    public String id;
    public String idNumber;
    public int isEnable;
    public int isPublishable;
    public int isRecommended;
    public int isSubscribe;
    public String logo;
    public int mediaType;
    public String name;
    public String orgId;
    public String personnalSign;
    public String phone;
    public int praiseCount;
    public String rank;
    public int rdSort;
    public int shareCount;
    public String siteId;
    public int sort;
    public String sourceType;
    public int visitCount;


    /**
     * Leaves every String field null and every int field 0 until the setters or public fields
     * assign them.
     */
    public MediaBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the block from id to visitCount first, then
     * phone, backgroundPic, rank and personnalSign, then the two int fields isContentPayment and
     * isVipAuthentication.
     */
    public MediaBean(Parcel in) {
        // readString yields null where writeString wrote null, so any String field can come back
        // null.
        id = in.readString();
        code = in.readString();
        contentCount = in.readInt();
        createtime = in.readString();
        description = in.readString();
        groupId = in.readString();
        idNumber = in.readString();
        isEnable = in.readInt();
        isPublishable = in.readInt();
        isRecommended = in.readInt();
        isSubscribe = in.readInt();
        logo = in.readString();
        mediaType = in.readInt();
        name = in.readString();
        orgId = in.readString();
        praiseCount = in.readInt();
        rdSort = in.readInt();
        realName = in.readString();
        shareCount = in.readInt();
        siteId = in.readString();
        sort = in.readInt();
        sourceType = in.readString();
        visitCount = in.readInt();
        phone = in.readString();
        backgroundPic = in.readString();
        rank = in.readString();
        personnalSign = in.readString();
        // These are the last two reads. A new field must be appended here and at the end of
        // writeToParcel, or placed at the same position in both.
        isContentPayment = in.readInt();
        isVipAuthentication = in.readInt();
    }

    /**
     * createTypedArrayList in GetMediaListResponse uses this to rebuild each list element from the
     * parcel.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MediaBean[size];
        }
    };

    /**
     * Only stores the value; no counter in this class, such as visitCount, praiseCount or
     * shareCount, is bounded or checked.
     */
    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public String getPhone() {
        return phone;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getRank() {
        return rank;
    }

    public int getRdSort() {
        return rdSort;
    }

    public String getRealName() {
        return realName;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCode() {
        return code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setIsContentPayment(int isContentPayment) {
        this.isContentPayment = isContentPayment;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setIsPublishable(int isPublishable) {
        this.isPublishable = isPublishable;
    }

    public String getDescription() {
        return description;
    }

    public void setIsRecommended(int isRecommended) {
        this.isRecommended = isRecommended;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getId() {
        return id;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsContentPayment() {
        return isContentPayment;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsPublishable() {
        return isPublishable;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getIsRecommended() {
        return isRecommended;
    }

    public void setRdSort(int rdSort) {
        this.rdSort = rdSort;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted, and every field is written unconditionally: Strings by
        // writeString, where null is allowed, and ints by writeInt, mirroring MediaBean(Parcel).
        dest.writeString(id);
        dest.writeString(code);
        dest.writeInt(contentCount);
        // For example, createtime is the fourth value written, so the constructor's fourth read
        // must be a readString into createtime.
        dest.writeString(createtime);
        dest.writeString(description);
        dest.writeString(groupId);
        dest.writeString(idNumber);
        dest.writeInt(isEnable);
        dest.writeInt(isPublishable);
        dest.writeInt(isRecommended);
        dest.writeInt(isSubscribe);
        dest.writeString(logo);
        dest.writeInt(mediaType);
        dest.writeString(name);
        dest.writeString(orgId);
        dest.writeInt(praiseCount);
        dest.writeInt(rdSort);
        dest.writeString(realName);
        dest.writeInt(shareCount);
        dest.writeString(siteId);
        dest.writeInt(sort);
        dest.writeString(sourceType);
        dest.writeInt(visitCount);
        // phone through personnalSign follow visitCount here, and the constructor reads them at
        // the same point.
        dest.writeString(phone);
        dest.writeString(backgroundPic);
        dest.writeString(rank);
        dest.writeString(personnalSign);
        // Ends the sequence; nothing of the record is written after isVipAuthentication.
        dest.writeInt(isContentPayment);
        dest.writeInt(isVipAuthentication);
    }

    public String getLogo() {
        return logo;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getMediaType() {
        return mediaType;
    }
}
