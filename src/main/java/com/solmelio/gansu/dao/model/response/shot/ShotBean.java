/*
 * BaseResponse subclass adding three read-only strings, written after the superclass data in the
 * order id, title, createtime and read back in that order.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A shot (news photo) sent in by a user.
 */
public class ShotBean extends BaseResponse {
    private String id;
    private String title;
    private String createtime;

    public ShotBean() {
    }

    protected ShotBean(Parcel in) {
        super(in);
        id = in.readString();
        title = in.readString();
        // The three reads follow super(in) in the order writeToParcel writes them.
        createtime = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass is written first so its data sits where super(in) reads it at the start
        // of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(createtime);
    }

    public static final Parcelable.Creator<ShotBean> CREATOR = new Parcelable.Creator<ShotBean>() {
        @Override
        public ShotBean createFromParcel(Parcel source) {
            return new ShotBean(source);
        }

        @Override
        public ShotBean[] newArray(int size) {
            return new ShotBean[size];
        }
    };
}
