/*
 * Request parameters that add nothing to the parent. getMap and writeToParcel are inherited, and
 * the Parcel constructor only calls super(in), so it stays in step with the inherited write.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 回复问政
 */
public class AnswerQuestionParams extends BaseParam {
    public AnswerQuestionParams() {
    }

    protected AnswerQuestionParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel machinery uses CREATOR to rebuild this exact subclass rather than the parent
     * type.
     */
    public static final Creator<AnswerQuestionParams> CREATOR = new Creator<AnswerQuestionParams>() {
        @Override
        public AnswerQuestionParams createFromParcel(Parcel source) {
            return new AnswerQuestionParams(source);
        }

        @Override
        public AnswerQuestionParams[] newArray(int size) {
            return new AnswerQuestionParams[size];
        }
    };
}
