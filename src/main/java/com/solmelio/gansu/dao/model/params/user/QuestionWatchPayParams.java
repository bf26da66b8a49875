/*
 * Parameters for paying to watch a question, carrying only BaseParam state so no override of
 * getMap or writeToParcel appears here.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 问题围观支付请求参数
// ****************************************************************

public class QuestionWatchPayParams extends BaseParam {
    public QuestionWatchPayParams() {
    }

    /**
     * The read side stays a plain super(in) call because the inherited write side adds nothing.
     */
    protected QuestionWatchPayParams(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor; newArray gives null slots.
     */
    public static final Creator<QuestionWatchPayParams> CREATOR = new Creator<QuestionWatchPayParams>() {
        @Override
        public QuestionWatchPayParams createFromParcel(Parcel source) {
            return new QuestionWatchPayParams(source);
        }

        @Override
        public QuestionWatchPayParams[] newArray(int size) {
            return new QuestionWatchPayParams[size];
        }
    };
}
