/*
 * Carries a page of letters on top of the shared list response base, parcelling the base fields
 * first and then the letters.
 */
package com.solmelio.gansu.dao.model.response.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class UserLettersResponse extends BaseListResponse {
    private List<LetterBean> list;

    public List<LetterBean> getList() {
        return list;
    }

    public void setList(List<LetterBean> list) {
        this.list = list;
    }

    public UserLettersResponse() {
    }

    public static final Parcelable.Creator<UserLettersResponse> CREATOR = new Parcelable.Creator<UserLettersResponse>() {
        @Override
        public UserLettersResponse createFromParcel(Parcel source) {
            return new UserLettersResponse(source);
        }

        @Override
        public UserLettersResponse[] newArray(int size) {
            return new UserLettersResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The outer list is typed, while each letter writes its own replies as a generic list
        // inside its own Parcel data.
        dest.writeTypedList(this.list);
    }

    protected UserLettersResponse(Parcel in) {
        super(in);
        // LetterBean.CREATOR rebuilds each letter, including its nested child list, from the
        // stream.
        this.list = in.createTypedArrayList(LetterBean.CREATOR);
    }
}
