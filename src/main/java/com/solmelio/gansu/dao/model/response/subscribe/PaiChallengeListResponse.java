/*
 * A list response whose items are ChallengeBean; it adds no fields, so parcelling is left to
 * BaseListDataBean.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class PaiChallengeListResponse extends BaseListDataBean<ChallengeBean> {

    public PaiChallengeListResponse() {
    }

    /**
     * Delegates the whole read to the superclass; the matching write is inherited, because this
     * class does not override writeToParcel.
     */
    protected PaiChallengeListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PaiChallengeListResponse> CREATOR = new Parcelable.Creator<PaiChallengeListResponse>() {
        @Override
        public PaiChallengeListResponse createFromParcel(Parcel source) {
            return new PaiChallengeListResponse(source);
        }

        @Override
        public PaiChallengeListResponse[] newArray(int size) {
            return new PaiChallengeListResponse[size];
        }
    };
}
