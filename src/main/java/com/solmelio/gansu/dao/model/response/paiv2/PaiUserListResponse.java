/*
 * Carries a page of user profiles on top of the shared list response base, parcelling the base
 * fields first and then the list.
 */
package com.solmelio.gansu.dao.model.response.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class PaiUserListResponse extends BaseListResponse {
    private List<PaiUserBean> list;

    public List<PaiUserBean> getList() {
        return list;
    }

    public void setList(List<PaiUserBean> list) {
        this.list = list;
    }

    public PaiUserListResponse() {
    }

    public static final Parcelable.Creator<PaiUserListResponse> CREATOR = new Parcelable.Creator<PaiUserListResponse>() {
        @Override
        public PaiUserListResponse createFromParcel(Parcel source) {
            return new PaiUserListResponse(source);
        }

        @Override
        public PaiUserListResponse[] newArray(int size) {
            return new PaiUserListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element without its class name, so the reader must name the
        // element type through its CREATOR.
        dest.writeTypedList(this.list);
    }

    protected PaiUserListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt by PaiUserBean.CREATOR, which reads that user's base fields
        // before its own.
        this.list = in.createTypedArrayList(PaiUserBean.CREATOR);
    }
}
