/*
 * Declares one shown practice activity as a BaseResponse subtype without added fields. It carries
 * only the inherited parcel layout and a CREATOR.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * One shown practice activity.
 */
public class ActionShowBean extends BaseResponse {

    public ActionShowBean() {
    }

    /**
     * All parcel content comes from the superclass, so super(in) is the only read.
     */
    protected ActionShowBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ActionShowBean> CREATOR = new Parcelable.Creator<ActionShowBean>() {
        @Override
        public ActionShowBean createFromParcel(Parcel source) {
            return new ActionShowBean(source);
        }

        @Override
        public ActionShowBean[] newArray(int size) {
            return new ActionShowBean[size];
        }
    };
}
