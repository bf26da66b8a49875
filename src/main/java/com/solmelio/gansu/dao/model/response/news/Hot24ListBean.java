/*
 * Holds the entries of the 24-hour hot list on top of BaseResponse. Unlike the other list wrappers
 * in this package, it lets a caller replace the list through setList.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class Hot24ListBean extends BaseResponse {
    private List<Hot24Response> list;

    public Hot24ListBean() {
    }

    public List<Hot24Response> getList() {
        return list;
    }

    public void setList(List<Hot24Response> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected Hot24ListBean(Parcel in) {
        super(in);
        // Each entry is rebuilt through Hot24Response.CREATOR after super(in) has read the base
        // fields, mirroring writeToParcel.
        this.list = in.createTypedArrayList(Hot24Response.CREATOR);
    }

    public static final Creator<Hot24ListBean> CREATOR = new Creator<Hot24ListBean>() {
        @Override
        public Hot24ListBean createFromParcel(Parcel source) {
            return new Hot24ListBean(source);
        }

        @Override
        public Hot24ListBean[] newArray(int size) {
            return new Hot24ListBean[size];
        }
    };
}
