/*
 * Adds a list of IntegralTaskBean items to the fields BaseResponse carries. On the Parcel the base
 * fields come first through super, then the list as a typed list, and the Parcel constructor reads
 * in that same order using IntegralTaskBean.CREATOR for each element.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class IntegralDaysTaskResponse extends BaseResponse {
    private List<IntegralTaskBean> list;

    public IntegralDaysTaskResponse() {
    }

    public List<IntegralTaskBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a missing list stays null rather than becoming empty.
        dest.writeTypedList(this.list);
    }

    protected IntegralDaysTaskResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(IntegralTaskBean.CREATOR);
    }

    public static final Creator<IntegralDaysTaskResponse> CREATOR = new Creator<IntegralDaysTaskResponse>() {
        @Override
        public IntegralDaysTaskResponse createFromParcel(Parcel source) {
            return new IntegralDaysTaskResponse(source);
        }

        @Override
        public IntegralDaysTaskResponse[] newArray(int size) {
            return new IntegralDaysTaskResponse[size];
        }
    };
}
