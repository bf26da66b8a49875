/*
 * A response carrying a list of QueryQuestionDetailResponse entries after the base class data.
 * writeToParcel and the parcel constructor must agree on that order; each entry is parcelled by
 * its own writeToParcel and rebuilt by its CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class QueryQuestionByCodeBean extends BaseResponse {
    private ArrayList<QueryQuestionDetailResponse> list;

    public QueryQuestionByCodeBean() {
    }

    public ArrayList<QueryQuestionDetailResponse> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the element count and then each element; a null list is written as -1 and comes
        // back null.
        dest.writeTypedList(list);
    }

    protected QueryQuestionByCodeBean(Parcel in) {
        super(in);
        list = in.createTypedArrayList(QueryQuestionDetailResponse.CREATOR);
    }

    public static final Parcelable.Creator<QueryQuestionByCodeBean> CREATOR = new Parcelable.Creator<QueryQuestionByCodeBean>() {
        @Override
        public QueryQuestionByCodeBean createFromParcel(Parcel source) {
            return new QueryQuestionByCodeBean(source);
        }

        @Override
        public QueryQuestionByCodeBean[] newArray(int size) {
            return new QueryQuestionByCodeBean[size];
        }
    };
}
