/*
 * Parcels a question or letter entry with its author's and media account's details, its praise
 * state and its nested replies. writeToParcel writes the base class data, then strings, ints and a
 * string list in a fixed order, ending with the replies list; the parcel constructor reads them
 * back in exactly that order. Replies recurse through the same CREATOR, so a whole thread travels
 * as one parcel. isPraise and praiseCount are the only fields with setters.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * A question or letter with its replies in list (each reply is of this type too).
 */
public class QueryQuestionDetailResponse extends BaseResponse {
    private String id;
    private int type;
    private String content;
    private String createTime;
    private List<String> files;
    private String userId;
    private String userName;
    private String userPortrait;
    private String userSign;
    private String mediaId;
    private String mediaName;
    private String mediaPortrait;
    private String mediaRank;
    private int isPraise;
    private int praiseCount;
    private List<QueryQuestionDetailResponse> list;

    public QueryQuestionDetailResponse() {
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaPortrait() {
        return mediaPortrait;
    }

    public String getMediaRank() {
        return mediaRank;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Changes only this in-memory object; a later writeToParcel carries the new value, so a copy
     * passed on afterwards sees it.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Works like setIsPraise: after setPraiseCount(5), a parcel round trip gives getPraiseCount()
     * 5.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public List<QueryQuestionDetailResponse> getList() {
        return list;
    }

    protected QueryQuestionDetailResponse(Parcel in) {
        // The base data must be read first because writeToParcel calls super.writeToParcel before
        // writing any field here.
        super(in);
        this.id = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        // files is a string list, read with createStringArrayList to match writeStringList; a null
        // list stays null.
        this.files = in.createStringArrayList();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.userSign = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaPortrait = in.readString();
        this.mediaRank = in.readString();
        // isPraise and praiseCount are adjacent ints, so swapping them in only one method would
        // not fail but would exchange their values.
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        // Each reply is rebuilt by this same CREATOR, so the read recurses once per nesting level;
        // a reply whose list was null stops the recursion.
        this.list = in.createTypedArrayList(QueryQuestionDetailResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeStringList(this.files);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userSign);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaRank);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        // This is written last, so a reply's own fields and replies are nested inside this entry's
        // bytes; reading must take this list last too.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<QueryQuestionDetailResponse> CREATOR = new Parcelable.Creator<QueryQuestionDetailResponse>() {
        @Override
        public QueryQuestionDetailResponse createFromParcel(Parcel source) {
            return new QueryQuestionDetailResponse(source);
        }

        @Override
        public QueryQuestionDetailResponse[] newArray(int size) {
            return new QueryQuestionDetailResponse[size];
        }
    };
}
