/*
 * Holds an id and a result text for one item and lets it travel through an Android Parcel.
 * writeToParcel writes id then resultContext, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Either field may be null, since writeString and readString
 * carry null.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class AICommentBean implements Parcelable {
    /**
     * id
     */
    private String id;
    /**
     * resultContext
     */
    private String resultContext;


    public AICommentBean() {
    }

    public String getId() {
        return id;
    }

    public String getResultContext() {
        return resultContext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResultContext(String resultContext) {
        this.resultContext = resultContext;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.resultContext);
    }

    /**
     * Reads must mirror the write order in writeToParcel; swapping them would put the id into
     * resultContext.
     */
    protected AICommentBean(Parcel in) {
        this.id = in.readString();
        this.resultContext = in.readString();
    }

    public static final Parcelable.Creator<AICommentBean> CREATOR = new Parcelable.Creator<AICommentBean>() {
        @Override
        public AICommentBean createFromParcel(Parcel source) {
            return new AICommentBean(source);
        }

        @Override
        public AICommentBean[] newArray(int size) {
            return new AICommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
