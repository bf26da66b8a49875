/*
 * Carries a comment to post on a live item and converts it to request pairs with getMap, and to
 * and from a Parcel. getMap sends comment, liveId and isVerif as given. forcePublish never enters
 * the map; it is kept for callers that read it through its getter or after the object crosses a
 * Parcel.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Function : 评论参数
 */
public class AddLiveCommentParams extends BaseParam {

    /**
     * comment : 测试10
     * liveId : c1e9584d1efc42649980b480f755b7f1
     * isVerif : 0
     */

    private String comment;
    private String liveId;
    private String isVerif;
    private boolean forcePublish;

    public String getComment() {
        return comment;
    }

    public String getIsVerif() {
        return isVerif;
    }

    public String getLiveId() {
        return liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The three values go in without empty checks, so null fields reach the map as null
        // values.
        map.put("comment", comment);
        map.put("liveId", liveId);
        map.put("isVerif", isVerif);
        return map;
    }

    public boolean isForcePublish() {
        return forcePublish;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    public void setIsVerif(String isVerif) {
        this.isVerif = isVerif;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.comment);
        dest.writeString(this.liveId);
        dest.writeString(this.isVerif);
        // The flag is stored as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    public AddLiveCommentParams() {
    }

    protected AddLiveCommentParams(Parcel in) {
        super(in);
        this.comment = in.readString();
        this.liveId = in.readString();
        this.isVerif = in.readString();
        // This read must stay last, matching writeToParcel, where the byte is written after the
        // three strings.
        this.forcePublish = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddLiveCommentParams> CREATOR = new Parcelable.Creator<AddLiveCommentParams>() {
        @Override
        public AddLiveCommentParams createFromParcel(Parcel source) {
            return new AddLiveCommentParams(source);
        }

        @Override
        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}
