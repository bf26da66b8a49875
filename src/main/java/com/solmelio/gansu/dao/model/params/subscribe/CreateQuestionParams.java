/*
 * Request parameters with nothing beyond the parent. getMap and writeToParcel are inherited, and
 * the Parcel constructor only calls super(in), which matches that inherited write.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 创建问政
 */
public class CreateQuestionParams extends BaseParam {
    public CreateQuestionParams() {
    }

    protected CreateQuestionParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the Parcel machinery rebuild this subclass instead of its parent.
     */
    public static final Creator<CreateQuestionParams> CREATOR = new Creator<CreateQuestionParams>() {
        @Override
        public CreateQuestionParams createFromParcel(Parcel source) {
            return new CreateQuestionParams(source);
        }

        @Override
        public CreateQuestionParams[] newArray(int size) {
            return new CreateQuestionParams[size];
        }
    };
}
