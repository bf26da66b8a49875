/*
 * Pairs a server response with a data part that holds one phone string, and tells callers whether
 * a usable phone came back. The outer type leaves its parcel layout to BaseDataBean. The nested
 * DataBean writes and reads its single string itself.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseDataBean;

/**
 * The phone number for reports, when the site has one.
 */
public class ReportPhoneBean extends BaseDataBean<ReportPhoneBean.DataBean> {

    public ReportPhoneBean() {
    }

    /**
     * True only when the data part exists and its phone is neither null nor zero length. A phone
     * made of spaces still counts as present, because TextUtils.isEmpty checks length only.
     */
    public boolean isHasPhone() {
        return getData() != null && !TextUtils.isEmpty(getData().getPhone());
    }

    /**
     * Reading is left wholly to the superclass constructor, since this type declares no fields of
     * its own.
     */
    protected ReportPhoneBean(Parcel in) {
        super(in);
    }

    public static final Creator<ReportPhoneBean> CREATOR = new Creator<ReportPhoneBean>() {
        @Override
        public ReportPhoneBean createFromParcel(Parcel source) {
            return new ReportPhoneBean(source);
        }

        @Override
        public ReportPhoneBean[] newArray(int size) {
            return new ReportPhoneBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        private String phone;

        public DataBean() {
        }

        public String getPhone() {
            return phone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The phone is the only content. A null phone is written as null and read back as null
            // by the constructor below.
            dest.writeString(this.phone);
        }

        protected DataBean(Parcel in) {
            this.phone = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
