/*
 * Carries a private-letter request (target user, text, pid and an int type) as a request map or as
 * a Parcel. getMap adds all four values to the BaseParam map with no filtering. writeToParcel and
 * the protected Parcel constructor pass the same four values through a Parcel in a shared order
 * that differs from the order the fields are declared in.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-添加私信的参数 </p>
 */
public class PaiAddLetterParams extends BaseParam {

    private String clipsUserId;
    private String content;
    private String pid;
    private int type;

    public String getClipsUserId() {
        return clipsUserId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        map.put("clipsUserId", clipsUserId);
        map.put("content", content);
        // type is an int, so it is sent as decimal text; an instance whose type was never set
        // sends "0". The string keys, pid among them, are put even when their value is null.
        map.put("type", String.valueOf(type));
        map.put("pid", pid);
        return map;
    }

    public String getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public void setClipsUserId(String clipsUserId) {
        this.clipsUserId = clipsUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is clipsUserId, content, type, pid. The Parcel constructor reads in
        // exactly this sequence, so any reordering or added field must be changed on both sides
        // together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.clipsUserId);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeString(this.pid);
    }

    public PaiAddLetterParams() {
    }

    protected PaiAddLetterParams(Parcel in) {
        super(in);
        this.clipsUserId = in.readString();
        this.content = in.readString();
        this.type = in.readInt();
        this.pid = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild an instance from the stream written above. newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<PaiAddLetterParams> CREATOR = new Parcelable.Creator<PaiAddLetterParams>() {
        @Override
        public PaiAddLetterParams createFromParcel(Parcel source) {
            return new PaiAddLetterParams(source);
        }

        @Override
        public PaiAddLetterParams[] newArray(int size) {
            return new PaiAddLetterParams[size];
        }
    };
}
