/*
 * Wraps a page of EntryBean records on top of BaseListResponse and parcels them after the base
 * fields.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class EntryListResult extends BaseListResponse {
    private List<EntryBean> list;

    public EntryListResult() {
    }

    public List<EntryBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list follows the base fields, so the constructor, which calls super(in) first and
        // createTypedArrayList after it, finds each value where it was written.
        dest.writeTypedList(this.list);
    }

    protected EntryListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(EntryBean.CREATOR);
    }

    public static final Creator<EntryListResult> CREATOR = new Creator<EntryListResult>() {
        @Override
        public EntryListResult createFromParcel(Parcel source) {
            return new EntryListResult(source);
        }

        @Override
        public EntryListResult[] newArray(int size) {
            return new EntryListResult[size];
        }
    };
}
