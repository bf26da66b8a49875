/*
 * Wraps a single ChallengeBean in a BaseResponse envelope so that both parcel together: the
 * inherited response fields first, then the bean.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ChallengeDetailBean extends BaseResponse {
    private ChallengeBean data;

    public ChallengeBean getData() {
        return this.data;
    }

    public void setData(ChallengeBean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name ahead of the bean's fields, and readParcelable
        // below uses that name to find ChallengeBean's CREATOR. A null data is written and read
        // back as null.
        dest.writeParcelable(this.data, flags);
    }

    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // ChallengeBean's class loader lets the framework resolve the recorded class name.
        this.data = (ChallengeBean) source.readParcelable(ChallengeBean.class.getClassLoader());
    }

    public ChallengeDetailBean() {
    }

    protected ChallengeDetailBean(Parcel in) {
        super(in);
        this.data = (ChallengeBean) in.readParcelable(ChallengeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChallengeDetailBean> CREATOR = new Parcelable.Creator<ChallengeDetailBean>() {
        public ChallengeDetailBean createFromParcel(Parcel source) {
            return new ChallengeDetailBean(source);
        }

        public ChallengeDetailBean[] newArray(int size) {
            return new ChallengeDetailBean[size];
        }
    };
}
