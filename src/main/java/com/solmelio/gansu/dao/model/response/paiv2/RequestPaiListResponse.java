/*
 * Carries a page of MediaBean items on top of the shared list response base and moves it through
 * Android Parcels, base fields first and then the list.
 */
package com.solmelio.gansu.dao.model.response.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

import java.util.List;

public class RequestPaiListResponse extends BaseListResponse {

    private List<MediaBean> list;

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    public RequestPaiListResponse() {
    }

    public static final Parcelable.Creator<RequestPaiListResponse> CREATOR = new Parcelable.Creator<RequestPaiListResponse>() {
        @Override
        public RequestPaiListResponse createFromParcel(Parcel source) {
            return new RequestPaiListResponse(source);
        }

        @Override
        public RequestPaiListResponse[] newArray(int size) {
            return new RequestPaiListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Typed list: the element class is not stored, so the read side must use the same element
        // type.
        dest.writeTypedList(this.list);
    }

    protected RequestPaiListResponse(Parcel in) {
        super(in);
        // MediaBean.CREATOR must match the type written above; a different CREATOR would misread
        // every item.
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

}
