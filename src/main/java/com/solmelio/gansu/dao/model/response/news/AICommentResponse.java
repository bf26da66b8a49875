/*
 * Adds a list of AICommentBean items to the fields BaseResponse parcels. The parent's data is
 * written first and the list after it. The Parcel constructor calls super(in) before reading the
 * list, so both sides stay aligned.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class AICommentResponse extends BaseResponse {

    /**
     * 列表
     */
    private List<AICommentBean> list;

    public List<AICommentBean> getList() {
        return list;
    }

    public void setList(List<AICommentBean> list) {
        this.list = list;
    }

    public AICommentResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the size, then each bean through its own writeToParcel; a null
        // list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.list);
    }

    protected AICommentResponse(Parcel in) {
        super(in);
        // AICommentBean.CREATOR rebuilds each element, so this must match the element type written
        // above.
        this.list = in.createTypedArrayList(AICommentBean.CREATOR);
    }

    public static final Parcelable.Creator<AICommentResponse> CREATOR = new Parcelable.Creator<AICommentResponse>() {
        @Override
        public AICommentResponse createFromParcel(Parcel source) {
            return new AICommentResponse(source);
        }

        @Override
        public AICommentResponse[] newArray(int size) {
            return new AICommentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
