/*
 * A parameter type for an action result request with no fields of its own. The map, parcelling and
 * describeContents all come from the base class, and the unqualified Creator resolves through the
 * superclass's supertypes.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 活动成果请求参数
// ****************************************************************

public class ActionShowParams extends BaseParam {
    public ActionShowParams() {
    }

    protected ActionShowParams(Parcel in) {
        // Restores the base fields only.
        super(in);
    }

    public static final Creator<ActionShowParams> CREATOR = new Creator<ActionShowParams>() {
        @Override
        public ActionShowParams createFromParcel(Parcel source) {
            return new ActionShowParams(source);
        }

        @Override
        public ActionShowParams[] newArray(int size) {
            return new ActionShowParams[size];
        }
    };
}
