/*
 * Two-level Parcelable: the outer page declares no fields and uses the nested CategoryBean as its
 * element type. Each CategoryBean parcels its id, its name and then a typed list of ProgramBean. A
 * whole page of categories with their programs therefore travels in one parcel, with
 * ProgramBean.CREATOR rebuilding each program.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

import java.util.List;

/**
 * A page of on-demand categories, each with its first programs.
 */
public class VodProgramBaseResult extends BaseListDataBean<VodProgramBaseResult.CategoryBean> {

    public VodProgramBaseResult() {
    }

    protected VodProgramBaseResult(Parcel in) {
        // The outer class only delegates; category data is read through the superclass.
        super(in);
    }

    public static final Parcelable.Creator<VodProgramBaseResult> CREATOR = new Parcelable.Creator<VodProgramBaseResult>() {
        @Override
        public VodProgramBaseResult createFromParcel(Parcel source) {
            return new VodProgramBaseResult(source);
        }

        @Override
        public VodProgramBaseResult[] newArray(int size) {
            return new VodProgramBaseResult[size];
        }
    };

    /**
     * One category: its id and name, and programs of it.
     */
    public static class CategoryBean implements Parcelable {
        private String id;
        private String name;
        /**
         * Can be null after a round trip when the list written was null, because
         * createTypedArrayList returns null for writeTypedList's null marker.
         */
        private List<ProgramBean> list;

        public CategoryBean() {
        }

        protected CategoryBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            // Read last with ProgramBean.CREATOR, matching writeTypedList at the end of
            // writeToParcel.
            list = in.createTypedArrayList(ProgramBean.CREATOR);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ProgramBean> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            // Each program is written through its own writeToParcel, so ProgramBean's field order
            // governs this part of the parcel.
            dest.writeTypedList(list);
        }

        /**
         * The nested type needs its own static CREATOR to satisfy the Parcelable contract, so
         * CategoryBean can be rebuilt from a parcel.
         */
        public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel source) {
                return new CategoryBean(source);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                return new CategoryBean[size];
            }
        };
    }
}
