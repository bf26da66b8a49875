/*
 * Flat data holder for one matrix entry, with Android Parcelable support. It carries a content
 * type, cover image, creation time, ids, sort value, status, subtitle, summary, title and user id.
 * writeToParcel, the Parcel constructor and readFromParcel all use one fixed field order. That
 * lets a bean be flattened into a Parcel and rebuilt by CREATOR, which MatrixListResponse uses to
 * restore its list.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MatrixBean implements Parcelable {

    /**
     * Selection flag set through setSelect. It is not part of the parcel layout, so a copy rebuilt
     * from a Parcel starts with it at the boolean default, false.
     */
    private boolean select;
    private int contentType;
    private String coverImg;
    private String createTime;
    private String id;
    private String mediaId;
    private String siteId;
    private int sort;
    private int status;
    private String subtitle;
    private String summary;
    private String title;
    private String userId;

    public MatrixBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }


    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor: the int
     * contentType, five strings, the two ints sort and status, then four strings. Keep it in step
     * with writeToParcel and the constructor; reading an int where a string was written shifts
     * every later field.
     */
    public void readFromParcel(Parcel in) {
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.status = in.readInt();
        this.subtitle = in.readString();
        this.summary = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
    }

    public boolean isSelect() {
        return false;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve parceled fields in the order both readers expect; select is not written.
     * Null strings are allowed, and readString gives them back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.status);
        dest.writeString(this.subtitle);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeString(this.userId);
    }

    /**
     * Called by CREATOR; reads the fields in exactly the writeToParcel order.
     */
    protected MatrixBean(Parcel in) {
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.status = in.readInt();
        this.subtitle = in.readString();
        this.summary = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
    }

    /**
     * Public static factory required by the Parcelable contract. Parcel.createTypedArrayList in
     * MatrixListResponse calls createFromParcel once per element, and newArray sizes typed arrays.
     */
    public static final Parcelable.Creator<MatrixBean> CREATOR = new Parcelable.Creator<MatrixBean>() {
        @Override
        public MatrixBean createFromParcel(Parcel source) {
            return new MatrixBean(source);
        }

        @Override
        public MatrixBean[] newArray(int size) {
            return new MatrixBean[size];
        }
    };
}
