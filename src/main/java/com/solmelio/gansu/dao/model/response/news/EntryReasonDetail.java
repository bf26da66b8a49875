/*
 * Adds one read-only string, refundExp, to BaseResponse and parcels it after the base fields.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class EntryReasonDetail extends BaseResponse {
    private String refundExp;

    public EntryReasonDetail() {
    }

    public String getRefundExp() {
        return refundExp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, and the Parcel constructor reads it only after super(in).
        // Moving either call alone would misalign every value read after it.
        dest.writeString(this.refundExp);
    }

    protected EntryReasonDetail(Parcel in) {
        super(in);
        this.refundExp = in.readString();
    }

    public static final Creator<EntryReasonDetail> CREATOR = new Creator<EntryReasonDetail>() {
        @Override
        public EntryReasonDetail createFromParcel(Parcel source) {
            return new EntryReasonDetail(source);
        }

        @Override
        public EntryReasonDetail[] newArray(int size) {
            return new EntryReasonDetail[size];
        }
    };
}
