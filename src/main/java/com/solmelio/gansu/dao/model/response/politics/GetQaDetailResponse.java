/*
 * Holds one question record of six strings on top of BaseResponse. The strings are written after
 * the superclass part and read back in the same order by the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * One question with its answers.
 */
public class GetQaDetailResponse extends BaseResponse {
    private String id;
    private String title;
    private String unitName;
    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    private String createTime;
    private String content;
    private String answer;

    public GetQaDetailResponse() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass first, then id, title, unitName, createTime, content and answer. The
        // constructor below keeps this exact order, so inserting a field on one side only would
        // shift every string after it.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(unitName);
        dest.writeString(createTime);
        dest.writeString(content);
        dest.writeString(answer);
    }

    protected GetQaDetailResponse(Parcel in) {
        super(in);
        // Strings that were written as null come back as null, so any of these six may be null
        // after unparceling.
        id = in.readString();
        title = in.readString();
        unitName = in.readString();
        createTime = in.readString();
        content = in.readString();
        answer = in.readString();
    }

    public static final Parcelable.Creator<GetQaDetailResponse> CREATOR = new Parcelable.Creator<GetQaDetailResponse>() {
        @Override
        public GetQaDetailResponse createFromParcel(Parcel source) {
            return new GetQaDetailResponse(source);
        }

        @Override
        public GetQaDetailResponse[] newArray(int size) {
            return new GetQaDetailResponse[size];
        }
    };
}
