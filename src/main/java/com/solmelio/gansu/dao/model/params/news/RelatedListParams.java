/*
 * Builds the related-reading request for a news detail page from a user id, a content id and a
 * wanted item count. It is filled either from a GetRelatedRecomListParams or through setters.
 * getMap puts its three keys into the inherited map and returns whatever the parent's getMap
 * returns. The three fields are parceled after the parent's fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.user.PublicCloudBaseParam;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.HashMap;

/**
 * 新闻详情相关阅读
 **/
public class RelatedListParams extends PublicCloudBaseParam {

    private String userId;//	string	否	用户ID（若未登录则留空）
    private String contentId;//	是	新闻ID
    private int itemNumber;//	int	是	需要的条数

    /**
     * Copies from the module's parameter object; itemNumber is read from that object's public
     * field rather than through a getter.
     */
    public RelatedListParams(GetRelatedRecomListParams params) {
        // 未登录则留空: a null id would break the signature's sort
        this.userId = params.getUserId() == null ? "" : params.getUserId();
        this.contentId = params.getContentId();
        this.itemNumber = params.itemNumber;
    }

    public String getContentId() {
        return contentId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("userId", userId);
        map.put("contentId", contentId);
        map.put("itemNumber", String.valueOf(itemNumber));
        // The parent's getMap runs after these puts, and its return value is what callers receive.
        return super.getMap();
    }

    public String getUserId() {
        return userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(userId);
        parcel.writeString(contentId);
        parcel.writeInt(itemNumber);
    }

    /**
     * Leaves userId null, unlike the converting constructor, which turns a null id into "".
     */
    public RelatedListParams() {
    }

    protected RelatedListParams(Parcel in) {
        super(in);
        // Same order as writeToParcel: userId, contentId, itemNumber.
        this.userId = in.readString();
        this.contentId = in.readString();
        this.itemNumber = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RelatedListParams> CREATOR = new Parcelable.Creator<RelatedListParams>() {
        @Override
        public RelatedListParams createFromParcel(Parcel source) {
            return new RelatedListParams(source);
        }

        @Override
        public RelatedListParams[] newArray(int size) {
            return new RelatedListParams[size];
        }
    };
}
