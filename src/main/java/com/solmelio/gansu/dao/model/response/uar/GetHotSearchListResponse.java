/*
 * Holds the home page's hot search words as a list of nested GetHotSearchResponse items after the
 * base response fields. The outer Parcel constructor rebuilds the list through the nested CREATOR.
 * Each item writes and reads only its single string, so the outer layout is the base fields
 * followed by the typed list.
 */
package com.solmelio.gansu.dao.model.response.uar;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * The hot search words of the home page.
 */
public class GetHotSearchListResponse extends BaseResponse {
    private List<GetHotSearchResponse> list;

    public GetHotSearchListResponse() {
    }

    protected GetHotSearchListResponse(Parcel in) {
        super(in);
        // The nested CREATOR has to be the one used here, because writeTypedList writes each
        // item's fields without a class name. A null list comes back as null, not empty.
        list = in.createTypedArrayList(GetHotSearchResponse.CREATOR);
    }

    public List<GetHotSearchResponse> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
    }

    public static final Parcelable.Creator<GetHotSearchListResponse> CREATOR = new Parcelable.Creator<GetHotSearchListResponse>() {
        @Override
        public GetHotSearchListResponse createFromParcel(Parcel source) {
            return new GetHotSearchListResponse(source);
        }

        @Override
        public GetHotSearchListResponse[] newArray(int size) {
            return new GetHotSearchListResponse[size];
        }
    };

    /**
     * One hot word.
     */
    public static class GetHotSearchResponse implements Parcelable {
        private String value;

        public GetHotSearchResponse() {
        }

        protected GetHotSearchResponse(Parcel in) {
            value = in.readString();
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each item parcels one string. writeTypedList also writes a marker before each item,
            // so a null item comes back as null.
            dest.writeString(value);
        }

        public static final Parcelable.Creator<GetHotSearchResponse> CREATOR = new Parcelable.Creator<GetHotSearchResponse>() {
            @Override
            public GetHotSearchResponse createFromParcel(Parcel source) {
                return new GetHotSearchResponse(source);
            }

            @Override
            public GetHotSearchResponse[] newArray(int size) {
                return new GetHotSearchResponse[size];
            }
        };
    }
}
