/*
 * Holds live-room comments on top of BaseListResponse in two lists of LiveCommentBean, along with
 * a version text, a hasNext flag and a nextJsonUrl. Which list is filled depends on the source,
 * and setList lets a caller place comments into list. The Parcel holds the base fields first, then
 * list, data, version, hasNext as one byte, and nextJsonUrl, and reads them back in that same
 * order.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

/**
 * Comments of a live room. The json file carries them in data, the API in list.
 */
public class LiveCommentListResult extends BaseListResponse {
    private List<LiveCommentBean> list;
    private List<LiveCommentBean> data;
    private String version;
    private boolean hasNext;
    private String nextJsonUrl;

    public LiveCommentListResult() {
    }

    public List<LiveCommentBean> getList() {
        return list;
    }

    public void setList(List<LiveCommentBean> list) {
        this.list = list;
    }

    public List<LiveCommentBean> getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Named getHasNext rather than isHasNext; it returns the raw flag, which is false when unset.
     */
    public boolean getHasNext() {
        return hasNext;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.data);
        dest.writeString(this.version);
        // Stored as one byte, 1 for true and 0 for false. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeString(this.nextJsonUrl);
    }

    protected LiveCommentListResult(Parcel in) {
        super(in);
        // list is read before data because writeToParcel wrote it first. Both lists use
        // LiveCommentBean.CREATOR, so swapping the two reads would not fail but would silently
        // swap their contents.
        this.list = in.createTypedArrayList(LiveCommentBean.CREATOR);
        this.data = in.createTypedArrayList(LiveCommentBean.CREATOR);
        this.version = in.readString();
        this.hasNext = in.readByte() != 0;
        this.nextJsonUrl = in.readString();
    }

    public static final Creator<LiveCommentListResult> CREATOR = new Creator<LiveCommentListResult>() {
        @Override
        public LiveCommentListResult createFromParcel(Parcel source) {
            return new LiveCommentListResult(source);
        }

        @Override
        public LiveCommentListResult[] newArray(int size) {
            return new LiveCommentListResult[size];
        }
    };
}
