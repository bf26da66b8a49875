/*
 * Request parameters that add nothing to the parent. getMap and writeToParcel are inherited, and
 * the Parcel constructor only calls super(in), which matches the inherited write.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 编辑已回复的问政
 */
public class EditAnswerQuestionParams extends BaseParam {
    public EditAnswerQuestionParams() {
    }

    protected EditAnswerQuestionParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Without this CREATOR, unparcelling could not build this subclass.
     */
    public static final Creator<EditAnswerQuestionParams> CREATOR = new Creator<EditAnswerQuestionParams>() {
        @Override
        public EditAnswerQuestionParams createFromParcel(Parcel source) {
            return new EditAnswerQuestionParams(source);
        }

        @Override
        public EditAnswerQuestionParams[] newArray(int size) {
            return new EditAnswerQuestionParams[size];
        }
    };
}
