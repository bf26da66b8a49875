/*
 * Wraps a list of SubscribeBean items from BaseListDataBean and adds the page number of the
 * request that produced it, so both can be carried across Android Parcels. Superclass state is
 * always written and read first, and requestPageNumber follows as one int, so the Parcel
 * constructor, readFromParcel and writeToParcel must keep that same order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class SubscribeRecommendListResult extends BaseListDataBean<SubscribeBean> {

    public static final Parcelable.Creator<SubscribeRecommendListResult> CREATOR = new Parcelable.Creator<SubscribeRecommendListResult>() {
        @Override
        public SubscribeRecommendListResult createFromParcel(Parcel in) {
            return new SubscribeRecommendListResult(in);
        }

        @Override
        public SubscribeRecommendListResult[] newArray(int size) {
            return new SubscribeRecommendListResult[size];
        }
    };
    /**
     * 接口请求对应的页码
     */
    private int requestPageNumber;

    public SubscribeRecommendListResult() {
    }

    public int getRequestPageNumber() {
        return requestPageNumber;
    }

    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.requestPageNumber = source.readInt();
    }

    public void setRequestPageNumber(int requestPageNumber) {
        this.requestPageNumber = requestPageNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.requestPageNumber);
    }

    /**
     * Reads the superclass fields through super(in) before the page number; reading the int first
     * would consume bytes that belong to the base list.
     */
    protected SubscribeRecommendListResult(Parcel in) {
        super(in);
        this.requestPageNumber = in.readInt();
    }
}
