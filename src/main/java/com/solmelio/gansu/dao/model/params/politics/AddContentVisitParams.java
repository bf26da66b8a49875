/*
 * A field-less parameter type for recording a content visit. All map and Parcel content comes from
 * the base class, and this class supplies only the Creator and the describeContents flag.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：问政内容访问统计参数
 */
public class AddContentVisitParams extends BaseParam {
    public AddContentVisitParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AddContentVisitParams(Parcel in) {
        // Nothing further is read, since nothing further is written here.
        super(in);
    }

    public static final Parcelable.Creator<AddContentVisitParams> CREATOR = new Parcelable.Creator<AddContentVisitParams>() {
        @Override
        public AddContentVisitParams createFromParcel(Parcel source) {
            return new AddContentVisitParams(source);
        }

        @Override
        public AddContentVisitParams[] newArray(int size) {
            return new AddContentVisitParams[size];
        }
    };
}
