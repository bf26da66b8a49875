/*
 * Response whose payload is an ArrayList of LeaveMessageBean after the BaseResponse fields.
 * getList returns the stored list itself, so edits made through it change this response.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class LeaveMessageResponse extends BaseResponse {
    private ArrayList<LeaveMessageBean> list;

    public LeaveMessageResponse() {
    }

    public ArrayList<LeaveMessageBean> getList() {
        return list;
    }

    protected LeaveMessageResponse(Parcel in) {
        super(in);
        // Rebuilt with LeaveMessageBean.CREATOR after the base fields; a null list stays null
        // instead of becoming empty.
        this.list = in.createTypedArrayList(LeaveMessageBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<LeaveMessageResponse> CREATOR = new Parcelable.Creator<LeaveMessageResponse>() {
        @Override
        public LeaveMessageResponse createFromParcel(Parcel source) {
            return new LeaveMessageResponse(source);
        }

        @Override
        public LeaveMessageResponse[] newArray(int size) {
            return new LeaveMessageResponse[size];
        }
    };
}
