/*
 * Models the user's comments on media contents as a tree of one class: a page object holds its
 * entries in list, and each entry carries the comment text, content id, title, type, list pattern
 * and creation time. Parcelling recurses through list, writing each nested comment with the same
 * writeToParcel, so a null or empty list ends the nesting.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

/**
 * A page of the user's comments on media contents; each item is of this type too.
 */
public class MyMediaComment extends BaseListResponse {
    private List<MyMediaComment> list;
    private String content;
    private String contentId;
    private String contentTitle;
    private int contentType;
    private int mListpattern;
    private String createTime;

    public MyMediaComment() {
    }

    public List<MyMediaComment> getList() {
        return list;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getCreateTime() {
        return createTime;
    }

    protected MyMediaComment(Parcel in) {
        super(in);
        // This is read right after the base data because writeTypedList(list) is the first thing
        // written after super.writeToParcel; each element rebuilds itself through this same
        // CREATOR.
        this.list = in.createTypedArrayList(MyMediaComment.CREATOR);
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        // contentType and mListpattern are both ints, so swapping their order in only one of the
        // two methods would not fail but would exchange the values.
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        this.createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.createTime);
    }

    public static final Parcelable.Creator<MyMediaComment> CREATOR = new Parcelable.Creator<MyMediaComment>() {
        @Override
        public MyMediaComment createFromParcel(Parcel source) {
            return new MyMediaComment(source);
        }

        @Override
        public MyMediaComment[] newArray(int size) {
            return new MyMediaComment[size];
        }
    };
}
