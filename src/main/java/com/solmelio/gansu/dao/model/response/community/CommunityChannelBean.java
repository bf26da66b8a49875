/*
 * Board of a community with an id and a name, built on BaseListDataBean whose list elements are
 * CommunityChannelBean again, so boards can hold child boards. The parcel layout is the base part,
 * then id, then name.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A board (channel) of a community; the reply lists the child boards.
 */
public class CommunityChannelBean extends BaseListDataBean<CommunityChannelBean> {
    private String id;
    private String name;

    public CommunityChannelBean() {
    }

    protected CommunityChannelBean(Parcel in) {
        // super(in) must come first because writeToParcel writes the base part before id and name.
        super(in);
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<CommunityChannelBean> CREATOR = new Parcelable.Creator<CommunityChannelBean>() {
        @Override
        public CommunityChannelBean createFromParcel(Parcel source) {
            return new CommunityChannelBean(source);
        }

        @Override
        public CommunityChannelBean[] newArray(int size) {
            return new CommunityChannelBean[size];
        }
    };
}
