/*
 * Response holding a list of AreaBean after the BaseResponse fields; the list is set through
 * setAreas and crosses a Parcel as a typed list.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class AreaListBean extends BaseResponse {
    private List<AreaBean> areas;

    public AreaListBean() {
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    protected AreaListBean(Parcel in) {
        super(in);
        // Read after super(in) to match the write order. Because AreaBean writes no data, the list
        // keeps only how many items there were and which of them were null.
        this.areas = in.createTypedArrayList(AreaBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.areas);
    }

    public static final Parcelable.Creator<AreaListBean> CREATOR = new Parcelable.Creator<AreaListBean>() {
        @Override
        public AreaListBean createFromParcel(Parcel source) {
            return new AreaListBean(source);
        }

        @Override
        public AreaListBean[] newArray(int size) {
            return new AreaListBean[size];
        }
    };
}
