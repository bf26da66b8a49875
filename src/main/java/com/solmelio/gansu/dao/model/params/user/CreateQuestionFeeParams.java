/*
 * Holds the parameters for placing a paid-question order; it declares no state, so the request map
 * and Parcel contents are all inherited from BaseParam.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 提问付费下单请求参数
// ****************************************************************

public class CreateQuestionFeeParams extends BaseParam {
    public CreateQuestionFeeParams() {
    }

    /**
     * Must stay a plain super(in) call while the class writes nothing of its own, or reads would
     * run past the base data.
     */
    protected CreateQuestionFeeParams(Parcel in) {
        super(in);
    }

    /**
     * newArray only allocates; every slot starts out null until filled by createFromParcel.
     */
    public static final Creator<CreateQuestionFeeParams> CREATOR = new Creator<CreateQuestionFeeParams>() {
        @Override
        public CreateQuestionFeeParams createFromParcel(Parcel source) {
            return new CreateQuestionFeeParams(source);
        }

        @Override
        public CreateQuestionFeeParams[] newArray(int size) {
            return new CreateQuestionFeeParams[size];
        }
    };
}
