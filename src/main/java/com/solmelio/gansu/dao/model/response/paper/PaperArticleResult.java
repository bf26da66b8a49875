/*
 * Declares an e-paper article response that adds no fields to BaseResponse. Its parcel layout is
 * the inherited one, rebuilt through super(in).
 */
package com.solmelio.gansu.dao.model.response.paper;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaperArticleResult extends BaseResponse {

    public PaperArticleResult() {
    }

    protected PaperArticleResult(Parcel in) {
        super(in);
    }

    public static final Creator<PaperArticleResult> CREATOR = new Creator<PaperArticleResult>() {
        @Override
        public PaperArticleResult createFromParcel(Parcel source) {
            return new PaperArticleResult(source);
        }

        // Returns an array of the requested size whose slots are all null, as the
        // Parcelable.Creator contract expects.
        @Override
        public PaperArticleResult[] newArray(int size) {
            return new PaperArticleResult[size];
        }
    };
}
