/*
 * Holds one link-channel entry as plain string and int fields, with a getter and setter for each
 * field, and flattens it to an Android Parcel. writeToParcel emits the fields in a fixed order:
 * six strings, four ints, two strings, then two ints. Both the Parcel constructor (which CREATOR
 * calls) and readFromParcel read them back in that same order. A field that is added, removed or
 * moved must be changed in all three places together, or every later read picks up the wrong slot.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkChannelBean implements Parcelable {
    /**
     * String fields may be null; Parcel.writeString and readString carry a null through as null.
     */
    private String channelId;
    private String iconUrl;
    private String id;
    private String linkUrl;
    private String siteId;
    private String title;
    /**
     * Int fields start at 0 when nothing sets them, and that 0 is what gets parcelled.
     */
    private int isshow;
    private int sort;
    private int type;
    private int subType;
    private String activityName;
    private String activityId;
    private int activityContentType;
    private int activityListpattern;


    /**
     * Lets callers build a bean through setters; it leaves every string null and every int 0.
     */
    public LinkChannelBean() {
    }

    public int getActivityContentType() {
        return activityContentType;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getActivityListpattern() {
        return activityListpattern;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsshow() {
        return isshow;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setActivityContentType(int activityContentType) {
        this.activityContentType = activityContentType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityListpattern(int activityListpattern) {
        this.activityListpattern = activityListpattern;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes is the layout. A Parcel stores no field names, so the reader
        // relies purely on position and type.
        dest.writeString(this.channelId);
        dest.writeString(this.iconUrl);
        dest.writeString(this.id);
        dest.writeString(this.linkUrl);
        dest.writeString(this.siteId);
        dest.writeString(this.title);
        // Ints sit between string groups, so the reader must switch between readString and readInt
        // at exactly these points to stay aligned.
        dest.writeInt(this.isshow);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        dest.writeInt(this.subType);
        dest.writeString(this.activityName);
        dest.writeString(this.activityId);
        dest.writeInt(this.activityContentType);
        dest.writeInt(this.activityListpattern);
    }

    /**
     * Refills an existing instance from a Parcel positioned at the start of this bean's data. It
     * repeats the constructor's read sequence, so both must stay identical to writeToParcel.
     * Example: write a bean whose title is set, call setDataPosition(0), and call this method; the
     * same title is restored and the Parcel is left just after activityListpattern.
     */
    public void readFromParcel(Parcel source) {
        this.channelId = source.readString();
        this.iconUrl = source.readString();
        this.id = source.readString();
        this.linkUrl = source.readString();
        this.siteId = source.readString();
        this.title = source.readString();
        this.isshow = source.readInt();
        this.sort = source.readInt();
        this.type = source.readInt();
        this.subType = source.readInt();
        this.activityName = source.readString();
        this.activityId = source.readString();
        this.activityContentType = source.readInt();
        this.activityListpattern = source.readInt();
    }

    /**
     * CREATOR calls this to rebuild a bean. Each read advances the Parcel, so one call consumes
     * exactly one bean's fields, which lets several beans sit back to back as in a typed list.
     */
    protected LinkChannelBean(Parcel in) {
        this.channelId = in.readString();
        this.iconUrl = in.readString();
        this.id = in.readString();
        this.linkUrl = in.readString();
        this.siteId = in.readString();
        this.title = in.readString();
        this.isshow = in.readInt();
        this.sort = in.readInt();
        this.type = in.readInt();
        this.subType = in.readInt();
        this.activityName = in.readString();
        this.activityId = in.readString();
        this.activityContentType = in.readInt();
        this.activityListpattern = in.readInt();
    }

    /**
     * Android finds this static field by name when unparcelling the type, for example through
     * createTypedArrayList in LinkChannelResponse.
     */
    public static final Parcelable.Creator<LinkChannelBean> CREATOR = new Parcelable.Creator<LinkChannelBean>() {
        @Override
        public LinkChannelBean createFromParcel(Parcel source) {
            return new LinkChannelBean(source);
        }

        @Override
        public LinkChannelBean[] newArray(int size) {
            // Returns an array whose slots are all null; the Parcel reading code fills them in.
            return new LinkChannelBean[size];
        }
    };
}
