/*
 * Parcelable program record: string ids, name, two cover addresses and a share URL, an int
 * isLiving, and a boolean select. Only id, channelId and select have setters, so the rest stay as
 * parsed or unparceled. The parcel constructor and writeToParcel share one order: id, channelId,
 * programName, cover, cover_s, isLiving, shareUrl, select.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A radio or TV program of a channel. select is the list's own mark, not server data.
 */
public class ProgramBean implements Parcelable {
    private String id;
    private String channelId;
    private String programName;
    private String cover;
    private String cover_s;
    /**
     * An int, not a boolean; this class stores and parcels it and leaves the meaning of its values
     * to callers.
     */
    private int isLiving;
    private String shareUrl;
    /**
     * Parceled like the other fields, so a selection made before passing the bean through a Parcel
     * survives the round trip.
     */
    private boolean select;

    public ProgramBean() {
    }

    protected ProgramBean(Parcel in) {
        id = in.readString();
        channelId = in.readString();
        programName = in.readString();
        cover = in.readString();
        cover_s = in.readString();
        isLiving = in.readInt();
        shareUrl = in.readString();
        // The flag travels as a byte: true is written as 1 and reads back as 1 != 0, which is
        // true; false is written as 0 and reads back as false.
        select = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // id and channelId can be changed after construction; the other string fields have getters
        // only.
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_s() {
        return cover_s;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(channelId);
        dest.writeString(programName);
        dest.writeString(cover);
        dest.writeString(cover_s);
        dest.writeInt(isLiving);
        dest.writeString(shareUrl);
        // Must stay the last write, to match the last read in the parcel constructor.
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public static final Parcelable.Creator<ProgramBean> CREATOR = new Parcelable.Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel source) {
            return new ProgramBean(source);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
