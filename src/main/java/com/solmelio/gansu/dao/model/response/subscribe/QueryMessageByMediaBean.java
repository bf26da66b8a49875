/*
 * A response type with no fields of its own; its parcel holds only the base class state, and
 * CREATOR rebuilds it as this subclass.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class QueryMessageByMediaBean extends BaseResponse {

    public QueryMessageByMediaBean() {
    }

    /**
     * There is nothing to read beyond super(in), which matches the inherited writeToParcel that
     * this class leaves unchanged.
     */
    protected QueryMessageByMediaBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<QueryMessageByMediaBean> CREATOR = new Parcelable.Creator<QueryMessageByMediaBean>() {
        @Override
        public QueryMessageByMediaBean createFromParcel(Parcel source) {
            return new QueryMessageByMediaBean(source);
        }

        @Override
        public QueryMessageByMediaBean[] newArray(int size) {
            return new QueryMessageByMediaBean[size];
        }
    };
}
