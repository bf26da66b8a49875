/*
 * Post of a board with six string fields, built on BaseListDataBean typed to CommunityListBean, so
 * a reply object holds its posts as a list of the same type. Parcelling writes and reads the base
 * part, then id, title, userName, headImg, coverImg and createTime, in that order.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A post of a board; list replies carry the posts in the list.
 */
public class CommunityListBean extends BaseListDataBean<CommunityListBean> {
    private String id;
    private String title;
    private String userName;
    private String headImg;
    private String coverImg;
    private String createTime;

    public CommunityListBean() {
    }

    protected CommunityListBean(Parcel in) {
        // The base part is read first, mirroring super.writeToParcel at the top of writeToParcel.
        super(in);
        id = in.readString();
        title = in.readString();
        userName = in.readString();
        headImg = in.readString();
        coverImg = in.readString();
        // All six fields are strings, so moving createTime before headImg on one side only would
        // still read without error but swap their values.
        createTime = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(userName);
        dest.writeString(headImg);
        dest.writeString(coverImg);
        dest.writeString(createTime);
    }

    public static final Parcelable.Creator<CommunityListBean> CREATOR = new Parcelable.Creator<CommunityListBean>() {
        @Override
        public CommunityListBean createFromParcel(Parcel source) {
            return new CommunityListBean(source);
        }

        @Override
        public CommunityListBean[] newArray(int size) {
            return new CommunityListBean[size];
        }
    };
}
