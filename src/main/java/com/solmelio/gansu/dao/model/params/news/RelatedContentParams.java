/*
 * Parameters for related articles, with no fields of its own. The request map and Parcel form come
 * entirely from BaseParam; this class only supplies the constructors and the CREATOR Android needs
 * to rebuild it.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：关联文章参数
 */
public class RelatedContentParams extends BaseParam {
    public RelatedContentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands the whole Parcel to super(in), which must read what the inherited writeToParcel wrote.
     */
    protected RelatedContentParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RelatedContentParams> CREATOR = new Parcelable.Creator<RelatedContentParams>() {
        @Override
        public RelatedContentParams createFromParcel(Parcel source) {
            return new RelatedContentParams(source);
        }

        @Override
        public RelatedContentParams[] newArray(int size) {
            return new RelatedContentParams[size];
        }
    };
}
