/*
 * A parameter type for a paper article with no fields of its own. It uses the inherited map and
 * Parcel writing and adds only the describeContents answer and the Creator.
 */
package com.solmelio.gansu.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：报纸文章参数
 */
public class PaperArticleInfoParams extends BaseParam {
    public PaperArticleInfoParams() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    protected PaperArticleInfoParams(Parcel in) {
        // No extra reads, because no extra writes happen in this class.
        super(in);
    }

    public static final Parcelable.Creator<PaperArticleInfoParams> CREATOR = new Parcelable.Creator<PaperArticleInfoParams>() {
        @Override
        public PaperArticleInfoParams createFromParcel(Parcel source) {
            return new PaperArticleInfoParams(source);
        }

        @Override
        public PaperArticleInfoParams[] newArray(int size) {
            return new PaperArticleInfoParams[size];
        }
    };
}
