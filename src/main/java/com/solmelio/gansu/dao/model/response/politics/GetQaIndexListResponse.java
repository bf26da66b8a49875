/*
 * Types a BaseListDataBean with the nested PoliticIndexBean, which pairs a unit name with its
 * index value. The outer class relies on the base for list parceling. The nested class writes and
 * reads its two strings itself, and the base list rebuilds items through its CREATOR.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * The answer index ranking of the units.
 */
public class GetQaIndexListResponse extends BaseListDataBean<GetQaIndexListResponse.PoliticIndexBean> {

    public GetQaIndexListResponse() {
    }

    protected GetQaIndexListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetQaIndexListResponse> CREATOR = new Parcelable.Creator<GetQaIndexListResponse>() {
        @Override
        public GetQaIndexListResponse createFromParcel(Parcel source) {
            return new GetQaIndexListResponse(source);
        }

        @Override
        public GetQaIndexListResponse[] newArray(int size) {
            return new GetQaIndexListResponse[size];
        }
    };

    /**
     * A unit and its answer index.
     */
    public static class PoliticIndexBean implements Parcelable {
        /**
         * Held as a string exactly as received; nothing in this class converts it to a number.
         */
        private String qaIndex;
        private String unitName;

        public PoliticIndexBean() {
        }

        /**
         * Reads qaIndex before unitName, mirroring writeToParcel below. Swapping either side would
         * exchange the two values.
         */
        protected PoliticIndexBean(Parcel in) {
            qaIndex = in.readString();
            unitName = in.readString();
        }

        public String getQaIndex() {
            return qaIndex;
        }

        public String getUnitName() {
            return unitName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must stay the same as the Parcel constructor above.
            dest.writeString(qaIndex);
            dest.writeString(unitName);
        }

        /**
         * Rebuilds one PoliticIndexBean from its two strings.
         */
        public static final Parcelable.Creator<PoliticIndexBean> CREATOR = new Parcelable.Creator<PoliticIndexBean>() {
            @Override
            public PoliticIndexBean createFromParcel(Parcel source) {
                return new PoliticIndexBean(source);
            }

            @Override
            public PoliticIndexBean[] newArray(int size) {
                return new PoliticIndexBean[size];
            }
        };
    }
}
