/*
 * Holds one news item: ids, title, description, cover image, url, link type and two numeric codes.
 * getImgRatio maps the list pattern code to an aspect-ratio string, and isLiving tests the content
 * type. The remaining methods are accessors plus a Parcel write and read that share one field
 * order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShakeNewsData implements Parcelable {

    private int mListpattern;
    private String appId;
    private String contentId;
    private String description;
    private String id;
    private String platformId;
    private String title;
    /**
     * Gson fills this field from either the JSON key mCoverImg or the alternate key coverImg, and
     * writes it back out under mCoverImg.
     */
    @SerializedName(alternate = "coverImg", value = "mCoverImg")
    private String mCoverImg;
    private int contentType;
    private String url;
    private int linkType;

    public String getAppId() {
        return appId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * 图片的比例
     */
    public String getImgRatio() {
        // Patterns 1, 3, 5 and 6 fall through to the same result, so pattern 5 gives "3:2", while
        // pattern 2 gives "2:1" and pattern 12 gives "1:1". Any code not listed, including 0 on a
        // fresh object, gives null, so callers must handle a missing ratio.
        switch (mListpattern) {
            case 1:
            case 3:
            case 5:
            case 6:
                return "3:2";
            case 2:
                return "2:1";
            case 8:
                return "9:15";
            case 10:
                return "16:9";
            case 12:
                return "1:1";
            case 7:
                return "4:1";
            default:
                return null;
        }
    }

    public int getLinkType() {
        return linkType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLiving() {
        // True only for content type 7. Every other value, including 0 when unset, counts as not
        // living.
        return contentType == 7;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes from mListpattern first to linkType last. The Parcel constructor reads in the
        // same order, so both methods must change together.
        dest.writeInt(this.mListpattern);
        dest.writeString(this.appId);
        dest.writeString(this.contentId);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.platformId);
        dest.writeString(this.title);
        dest.writeString(this.mCoverImg);
        dest.writeInt(this.contentType);
        dest.writeString(this.url);
        dest.writeInt(this.linkType);
    }

    public ShakeNewsData() {
    }

    /**
     * Restores each field in write order. Strings written as null come back as null, and the ints
     * keep their exact values.
     */
    protected ShakeNewsData(Parcel in) {
        this.mListpattern = in.readInt();
        this.appId = in.readString();
        this.contentId = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.platformId = in.readString();
        this.title = in.readString();
        this.mCoverImg = in.readString();
        this.contentType = in.readInt();
        this.url = in.readString();
        this.linkType = in.readInt();
    }

    public static final Parcelable.Creator<ShakeNewsData> CREATOR = new Parcelable.Creator<ShakeNewsData>() {
        @Override
        public ShakeNewsData createFromParcel(Parcel source) {
            return new ShakeNewsData(source);
        }

        @Override
        public ShakeNewsData[] newArray(int size) {
            return new ShakeNewsData[size];
        }
    };
}
