/*
 * Holds a list of strings next to the shared status fields of UarBaseResponse and carries both
 * across a Parcel. Serialization is layered: the base class writes its fields first and this class
 * appends the list, so reads must follow the same order.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;

import java.util.List;

public class GetHotSearchListResponse extends UarBaseResponse {
    public List<String> list;

    public GetHotSearchListResponse() {
    }

    public GetHotSearchListResponse(Parcel in) {
        super(in);
        // Runs after super(in) has consumed the base fields, so the read position lines up with
        // writeToParcel; a list written as null comes back as null, not as an empty list.
        list = in.createStringArrayList();
    }

    public static final Creator<GetHotSearchListResponse> CREATOR = new Creator<GetHotSearchListResponse>() {
        @Override
        public GetHotSearchListResponse createFromParcel(Parcel in) {
            return new GetHotSearchListResponse(in);
        }

        @Override
        public GetHotSearchListResponse[] newArray(int size) {
            return new GetHotSearchListResponse[size];
        }
    };

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(list);
    }
}
