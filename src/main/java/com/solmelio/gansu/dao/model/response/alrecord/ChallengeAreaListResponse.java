/*
 * Wraps a list of area beans and a long version number on top of the common BaseResponse fields.
 * Parceling writes the base fields first, then version, then the list, and the Parcel constructor
 * reads them back in exactly that order.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ChallengeAreaListResponse extends BaseResponse {

    private List<ChallengeAreaBean> list;
    private long version;

    public ChallengeAreaListResponse() {

    }

    public List<ChallengeAreaBean> getList() {
        return list;
    }

    public long getVersion() {
        return version;
    }

    public void setList(List<ChallengeAreaBean> list) {
        this.list = list;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.version);
        // writeTypedList writes the element count, or -1 for a null list, before the items.
        // createTypedArrayList then restores null as null and an empty list as an empty list.
        dest.writeTypedList(this.list);
    }

    protected ChallengeAreaListResponse(Parcel in) {
        // super(in) must run first so BaseResponse consumes its own fields before version is read.
        // Otherwise every later read is shifted.
        super(in);
        this.version = in.readLong();
        this.list = in.createTypedArrayList(ChallengeAreaBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChallengeAreaListResponse> CREATOR = new Parcelable.Creator<ChallengeAreaListResponse>() {
        @Override
        public ChallengeAreaListResponse createFromParcel(Parcel source) {
            return new ChallengeAreaListResponse(source);
        }

        @Override
        public ChallengeAreaListResponse[] newArray(int size) {
            return new ChallengeAreaListResponse[size];
        }
    };
}
