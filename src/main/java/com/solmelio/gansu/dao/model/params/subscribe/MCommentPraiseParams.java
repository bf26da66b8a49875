/*
 * Parameters naming a comment by id plus an integer level; getMap sends both as strings, and the
 * Parcel form carries the id and then the level as an int.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 媒体号评论点赞/取消点赞
 */
public class MCommentPraiseParams extends BaseParam {
    private String id;
    private int level;

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("id", this.id);
        // The int level is turned into text, so an unset level goes out as "0" and a level of 2
        // goes out as "2".
        this.map.put("level", String.valueOf(this.level));
        return this.map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.level);
    }

    public MCommentPraiseParams() {
    }

    /**
     * Reads id then level, matching writeToParcel; reading the int before the string would
     * misalign the Parcel.
     */
    protected MCommentPraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.level = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MCommentPraiseParams> CREATOR = new Creator<MCommentPraiseParams>() {
        @Override
        public MCommentPraiseParams createFromParcel(Parcel source) {
            return new MCommentPraiseParams(source);
        }

        @Override
        public MCommentPraiseParams[] newArray(int size) {
            return new MCommentPraiseParams[size];
        }
    };
}
