/*
 * Has no fields beyond BaseParam, so parcelling and the request map come from the base class.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：直播间评论参数
 */
public class AddLiveCommentParams extends BaseParam {
    public AddLiveCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the base constructor runs, which matches the inherited writeToParcel.
     */
    protected AddLiveCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Declared as Parcelable.Creator, and Android finds it by the field name CREATOR.
     */
    public static final Parcelable.Creator<AddLiveCommentParams> CREATOR = new Parcelable.Creator<AddLiveCommentParams>() {
        @Override
        public AddLiveCommentParams createFromParcel(Parcel source) {
            return new AddLiveCommentParams(source);
        }

        @Override
        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}
