/*
 * Serves both as a page of replays and as each replay in that page. The page fills the list field,
 * each item fills the content fields, and both share one parcel layout. That layout is the base
 * list response fields first, then the nested list, then the seven item fields.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

/**
 * A page of live-cast replays of a media account; each item is of this type too.
 */
public class XcLiveBean extends BaseListResponse {
    /**
     * The items are XcLiveBean too, so each item parcels its own base fields and its own list as
     * well as its content fields.
     */
    private List<XcLiveBean> list;
    private String contentId;
    private String title;
    private String castCoverImg;
    private int castState;
    private String createtime;
    private long duration;
    private long visitCount;

    public XcLiveBean() {
    }

    public List<XcLiveBean> getList() {
        return list;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getCastCoverImg() {
        return castCoverImg;
    }

    public int getCastState() {
        return castState;
    }

    public String getCreatetime() {
        return createtime;
    }

    public long getDuration() {
        return duration;
    }

    public long getVisitCount() {
        return visitCount;
    }

    protected XcLiveBean(Parcel in) {
        super(in);
        // This uses the class's own CREATOR, so nested items are rebuilt by this same constructor,
        // one level deeper for each nesting. A list written as null comes back as null.
        this.list = in.createTypedArrayList(XcLiveBean.CREATOR);
        this.contentId = in.readString();
        this.title = in.readString();
        this.castCoverImg = in.readString();
        this.castState = in.readInt();
        this.createtime = in.readString();
        // duration and visitCount are longs. They must be read with readLong in the same order
        // they are written, because reading either as an int would misalign everything after it.
        this.duration = in.readLong();
        this.visitCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeString(this.castCoverImg);
        dest.writeInt(this.castState);
        dest.writeString(this.createtime);
        dest.writeLong(this.duration);
        dest.writeLong(this.visitCount);
    }

    public static final Parcelable.Creator<XcLiveBean> CREATOR = new Parcelable.Creator<XcLiveBean>() {
        @Override
        public XcLiveBean createFromParcel(Parcel source) {
            return new XcLiveBean(source);
        }

        @Override
        public XcLiveBean[] newArray(int size) {
            return new XcLiveBean[size];
        }
    };
}
