/*
 * A field-less parameter type for an action detail request. Unlike the types above, it does not
 * override describeContents, so that answer comes from the base class. Creator is named
 * unqualified and resolves as a member type inherited through the superclass.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 实践活动详情请求参数
// ****************************************************************

public class ActionParams extends BaseParam {
    public ActionParams() {
    }

    protected ActionParams(Parcel in) {
        // Reads only the base fields.
        super(in);
    }

    public static final Creator<ActionParams> CREATOR = new Creator<ActionParams>() {
        @Override
        public ActionParams createFromParcel(Parcel source) {
            return new ActionParams(source);
        }

        @Override
        public ActionParams[] newArray(int size) {
            return new ActionParams[size];
        }
    };
}
