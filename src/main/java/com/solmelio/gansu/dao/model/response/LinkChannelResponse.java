/*
 * Wraps a list of LinkChannelBean entries plus one separate activity entry on top of the
 * BaseResponse fields, and parcels them with the base part first, then the list, then the
 * activity.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class LinkChannelResponse extends BaseResponse {
    private List<LinkChannelBean> list;
    private LinkChannelBean activity;
    public LinkChannelResponse() {
    }

    public LinkChannelBean getActivity() {
        return activity;
    }

    public List<LinkChannelBean> getList() {
        return list;
    }

    /**
     * Decodes a whole LinkChannelResponse into a temporary object, including the BaseResponse part
     * read by super(in). It then copies back only list and activity, so this instance's own base
     * fields keep their current values.
     */
    public void readFromParcel(Parcel source) {
        LinkChannelResponse read = new LinkChannelResponse(source);
        this.list = read.list;
        this.activity = read.activity;
    }

    public void setActivity(LinkChannelBean activity) {
        this.activity = activity;
    }

    public void setList(List<LinkChannelBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores a count and then each bean without class names;
        // createTypedArrayList reads it back with LinkChannelBean.CREATOR, and a null list comes
        // back as null.
        dest.writeTypedList(this.list);
        // writeParcelable stores the class name ahead of the bean, so readParcelable needs a class
        // loader that can find LinkChannelBean. A null activity reads back as null.
        dest.writeParcelable(this.activity, flags);
    }

    protected LinkChannelResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(LinkChannelBean.CREATOR);
        this.activity = in.readParcelable(LinkChannelBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LinkChannelResponse> CREATOR = new Parcelable.Creator<LinkChannelResponse>() {
        @Override
        public LinkChannelResponse createFromParcel(Parcel source) {
            return new LinkChannelResponse(source);
        }

        @Override
        public LinkChannelResponse[] newArray(int size) {
            return new LinkChannelResponse[size];
        }
    };
}
