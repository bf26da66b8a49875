/*
 * Parcelable page of ShotBean items that adds no fields. Its constructor passes the Parcel
 * straight to BaseListDataBean and writeToParcel is inherited, so the base class alone fixes the
 * parcel layout.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of shots.
 */
public class ShotListResoponse extends BaseListDataBean<ShotBean> {

    public ShotListResoponse() {
    }

    /**
     * Reads only what the inherited writeToParcel wrote; nothing else follows.
     */
    protected ShotListResoponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ShotListResoponse> CREATOR = new Parcelable.Creator<ShotListResoponse>() {
        @Override
        public ShotListResoponse createFromParcel(Parcel source) {
            return new ShotListResoponse(source);
        }

        @Override
        public ShotListResoponse[] newArray(int size) {
            return new ShotListResoponse[size];
        }
    };
}
