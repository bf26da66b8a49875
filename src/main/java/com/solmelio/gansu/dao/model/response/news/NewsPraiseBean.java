/*
 * Carries the reply to a praise request as one string beside the BaseResponse fields. It parcels
 * by writing the base fields and then the id, and reads them back in that same order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Reply of a praise request; id is the praised content.
 */
public class NewsPraiseBean extends BaseResponse {
    private String id;

    public NewsPraiseBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields and read last by the Parcel constructor, so a null id
        // comes back as null.
        dest.writeString(this.id);
    }

    protected NewsPraiseBean(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<NewsPraiseBean> CREATOR = new Creator<NewsPraiseBean>() {
        @Override
        public NewsPraiseBean createFromParcel(Parcel source) {
            return new NewsPraiseBean(source);
        }

        @Override
        public NewsPraiseBean[] newArray(int size) {
            return new NewsPraiseBean[size];
        }
    };
}
