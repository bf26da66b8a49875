/*
 * Carries a praise count for a question on top of the fields BaseResponse holds, so the whole
 * response can be flattened into a Parcel and rebuilt from it.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class QuestionPraiseResponse extends BaseResponse {
    private int praiseCount;

    public QuestionPraiseResponse() {
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    protected QuestionPraiseResponse(Parcel in) {
        super(in);
        // This is read after super(in) because writeToParcel writes the base fields first and this
        // int last. Reordering either side would shift every value that is read back.
        this.praiseCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.praiseCount);
    }

    public static final Parcelable.Creator<QuestionPraiseResponse> CREATOR = new Parcelable.Creator<QuestionPraiseResponse>() {
        @Override
        public QuestionPraiseResponse createFromParcel(Parcel source) {
            return new QuestionPraiseResponse(source);
        }

        @Override
        public QuestionPraiseResponse[] newArray(int size) {
            return new QuestionPraiseResponse[size];
        }
    };
}
