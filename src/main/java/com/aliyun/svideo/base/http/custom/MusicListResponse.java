/*
 * Models one page of songs, with the item count for that page and links to the neighbouring pages,
 * and copies the page through parcels. The song list uses the untyped writeList/readList pair.
 * Each element therefore carries its own type tag and is rebuilt with MusicBeanResponse's class
 * loader.
 */
package com.aliyun.svideo.base.http.custom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表响应实体类
 */
public class MusicListResponse implements Parcelable {

    /**
     * 当前分页音乐数量
     */
    private int count;
    /**
     * 下一页 URL
     */
    private String next;
    /**
     * 上一页 URL
     */
    private String previous;
    /**
     * 音乐数据集合
     */
    private List<MusicBeanResponse> results;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    /**
     * Never returns null. A missing list yields a fresh empty ArrayList on each call, so items
     * added to that result do not reach this object.
     */
    public List<MusicBeanResponse> getResults() {

        if (results == null) return new ArrayList<>();
        else
            return results;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setResults(List<MusicBeanResponse> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "MusicListResponse{"
                + "count=" + count
                + ", next='" + next + '\''
                + ", previous='" + previous + '\''
                + ", results=" + results
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.next);
        dest.writeString(this.previous);
        // A null list is written as a -1 length, and readList then adds nothing. After a round
        // trip, results is an empty list rather than null.
        dest.writeList(this.results);
    }

    public void readFromParcel(Parcel source) {
        this.count = source.readInt();
        this.next = source.readString();
        this.previous = source.readString();
        // readList appends into an existing list, so a new one is created first and any earlier
        // contents are dropped.
        this.results = new ArrayList<MusicBeanResponse>();
        source.readList(this.results, MusicBeanResponse.class.getClassLoader());
    }

    public MusicListResponse() {
    }

    /**
     * Mirrors readFromParcel for the new instances that CREATOR builds.
     */
    protected MusicListResponse(Parcel in) {
        this.count = in.readInt();
        this.next = in.readString();
        this.previous = in.readString();
        this.results = new ArrayList<MusicBeanResponse>();
        in.readList(this.results, MusicBeanResponse.class.getClassLoader());
    }

    public static final Creator<MusicListResponse> CREATOR = new Creator<MusicListResponse>() {
        @Override
        public MusicListResponse createFromParcel(Parcel source) {
            return new MusicListResponse(source);
        }

        @Override
        public MusicListResponse[] newArray(int size) {
            return new MusicListResponse[size];
        }
    };
}
