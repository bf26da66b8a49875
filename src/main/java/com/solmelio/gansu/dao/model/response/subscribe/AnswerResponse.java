/*
 * Response whose payload is an ArrayList of AnswerBean after the BaseResponse fields; the list
 * crosses a Parcel as a typed list rebuilt with AnswerBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class AnswerResponse extends BaseResponse {
    private ArrayList<AnswerBean> list;

    public AnswerResponse() {
    }

    public ArrayList<AnswerBean> getList() {
        return list;
    }

    protected AnswerResponse(Parcel in) {
        super(in);
        // Must follow super(in) because writeToParcel writes the base fields first; a list written
        // as null is read back as null, not as an empty list.
        this.list = in.createTypedArrayList(AnswerBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<AnswerResponse> CREATOR = new Parcelable.Creator<AnswerResponse>() {
        @Override
        public AnswerResponse createFromParcel(Parcel source) {
            return new AnswerResponse(source);
        }

        @Override
        public AnswerResponse[] newArray(int size) {
            return new AnswerResponse[size];
        }
    };
}
