/*
 * Holds a list of MediaBean records on top of the UarBaseResponse status fields and parcels them
 * in two layers: base fields first, then the typed list. MediaBean.writeToParcel writes each
 * element, and MediaBean.CREATOR rebuilds it.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;

import java.util.List;

public class GetMediaListResponse extends UarBaseResponse {
    public List<MediaBean> list;

    public GetMediaListResponse() {
    }

    public GetMediaListResponse(Parcel in) {
        super(in);
        // Must stay after super(in) to match the write order in writeToParcel; a null list
        // round-trips as null.
        list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public static final Creator<GetMediaListResponse> CREATOR = new Creator<GetMediaListResponse>() {
        @Override
        public GetMediaListResponse createFromParcel(Parcel in) {
            return new GetMediaListResponse(in);
        }

        @Override
        public GetMediaListResponse[] newArray(int size) {
            return new GetMediaListResponse[size];
        }
    };

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
    }
}
